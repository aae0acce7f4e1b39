/*
 * Declares the view holder for the show-address layout; its constructor receives the root and
 * seven typed views but keeps only the map view in a field.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShowAddressBinding extends ViewDataBinding {

    public ActivityShowAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivPosition
        , com.amap.api.maps.MapView map
        , android.widget.RelativeLayout rlBottom
        , androidx.appcompat.widget.AppCompatTextView tvAddress
        , androidx.appcompat.widget.AppCompatTextView tvAddressInfo
        , android.widget.TextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvNavigation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
    }

    /**
     * Receives slot 1 of the subclass's bindings array, the view with id map.
     */
    @NonNull
    public final com.amap.api.maps.MapView map;

}
