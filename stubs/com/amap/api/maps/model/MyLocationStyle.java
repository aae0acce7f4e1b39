// Stand-in for AMap's MyLocationStyle (com.amap.api:3dmap): how my location shows and how often it is located; AMap reads the type and interval.
package com.amap.api.maps.model;

/**
 * The interval stays at 2000 ms because this stub has no interval setter, unlike AMap's
 * interval(long); the look settings are kept but never drawn.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;
    private int myLocationType = 4;
    private long interval = 2000;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
