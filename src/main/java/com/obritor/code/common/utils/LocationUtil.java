package com.obritor.code.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位: one location fix (with the city) from the AMap location client, reported to a
 * LocationChange.
 */
public class LocationUtil implements AMapLocationListener {

    /**
     * The last good fix of this process, reused by getLocation(false).
     */
    private static AMapLocation lastLocation;

    private final Context context;
    private AMapLocationClient client;
    private LocationChange change;

    public LocationUtil(Context context) {
        this.context = context;
    }

    /**
     * Sets the callback that receives the fixes.
     */
    public void init(LocationChange change) {
        this.change = change;
        // The back-link lets super.locationChanged stop this util; change must not be null, and it
        // serves one util at a time.
        change.util = this;
    }

    /**
     * Asks for one fix. With refresh false the last fix of this process is reported at once if
     * there is one; with refresh true (or none yet) the location service is asked again.
     */
    public void getLocation(boolean refresh) {
        // The cache is shared by every instance in the process and holds only successful fixes.
        if (!refresh && lastLocation != null) {
            // reported after the caller's own setup, as a real fix would be
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Goes through the normal path, so a missing callback still leads to destroy.
                    onLocationChanged(lastLocation);
                }
            });
            return;
        }
        // The client is made once and reused; after destroy a new one is made.
        if (client == null) {
            // The application context keeps the client from holding on to an Activity.
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Each startLocation gives a single fix.
            option.setOnceLocation(true);
            // An address is needed for the city.
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(this);
        }
        client.startLocation();
    }

    /**
     * Stops the location service and lets it go.
     */
    public void destroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 means success; any other code, or no location, is reported as null.
        AMapLocation result = location != null && location.getErrorCode() == 0 ? location : null;
        if (result != null) {
            // A failed fix does not replace the last good one.
            lastLocation = result;
        }
        if (change != null) {
            change.locationChanged(result);
        } else {
            // With no callback there is no one to stop the service, so it is stopped here.
            destroy();
        }
    }

    /**
     * Receives a fix: the location, or null when locating failed. Overriders call
     * super.locationChanged, which stops the location service.
     */
    public static class LocationChange {
        LocationUtil util;

        /**
         * Overriders that skip super leave the location service running until destroy is called.
         */
        public void locationChanged(AMapLocation location) {
            if (util != null) {
                util.destroy();
            }
        }
    }
}
