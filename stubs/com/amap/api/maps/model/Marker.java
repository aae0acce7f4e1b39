// Stand-in for AMap's Marker (com.amap.api:3dmap): a marker the map keeps.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean clickable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
