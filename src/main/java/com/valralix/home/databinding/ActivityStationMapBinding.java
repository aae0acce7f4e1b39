/*
 * Exposes the map view of activity_station_map as the only field, set once from the constructor
 * after ViewDataBinding has taken the component, root and field count.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_station_map.
 */
public abstract class ActivityStationMapBinding extends ViewDataBinding {
    @NonNull
    public final com.amap.api.maps.MapView map;

    public ActivityStationMapBinding(Object _bindingComponent, View _root, int _localFieldCount, com.amap.api.maps.MapView map) {
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
    }
}
