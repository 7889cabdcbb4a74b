// Stand-in for the AMap location callback, which can't be had here.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
