// Stand-in for the AMap location result, which can't be had here: a fix that carries the city.
// A stand-in fix never fails (error code 0).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;

    public AMapLocation(String city) {
        super("lbs");
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /**
     * 0 means success.
     */
    public int getErrorCode() {
        return 0;
    }
}
