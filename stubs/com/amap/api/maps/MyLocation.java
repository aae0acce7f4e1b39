// Stand-in for the location of the AMap SDK (the served one needs a device): the fix is this machine's setting, the system property bsm.location ("lat,lng"), by default a point in Shanghai's Pudong near the backend stand-in's seed stations.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

/** Without a location permission granted, the fix is 0,0, as the SDK reports a failed fix. */
final class MyLocation {
    static final String DEFAULT = "31.2098,121.5650";

    private MyLocation() {
    }

    static Location fix(Context context) {
        Location location = new Location("amap");
        location.setTime(System.currentTimeMillis());
        boolean granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            String[] parts = System.getProperty("bsm.location", DEFAULT).split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        }
        return location;
    }
}
