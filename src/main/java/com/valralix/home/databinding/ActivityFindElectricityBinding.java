/*
 * Gives the find-electricity screen typed access to its map, the start and end address inputs, the
 * views named image1, image2 and line1 to line3, the search and station lists, and the go and
 * search texts. The subclass locates every view by id and passes all of them to the constructor,
 * which stores the exposed ones as final non-null fields.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.valralix.bsm.common.ui.view.ClearEditText;
import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityFindElectricityBinding extends ViewDataBinding {
    @NonNull
    public final TextView cvPosition;
    @NonNull
    public final ClearEditText edtEnd;
    @NonNull
    public final ClearEditText edtStart;
    @NonNull
    public final View image1;
    @NonNull
    public final View image2;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    /**
     * Bound from R.id.map, slot 2, even though the field is named mapView.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final RecyclerView rvStation;
    @NonNull
    public final AppCompatTextView tvGo;
    @NonNull
    public final TextView tvSearch;
  
    /**
     * Argument order follows the subclass casts, not layout order: bottomSheet comes from slot 15
     * and cdAddress from slot 3, so a new view must be added here and at the matching cast
     * position together.
     */
    public ActivityFindElectricityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomSheet, RelativeLayout cdAddress,
        CoordinatorLayout coordinator, TextView cvPosition, ClearEditText edtEnd,
        ClearEditText edtStart, View image1, View image2,
        AppCompatImageView ivPosition, View line1, View line2,
        View line3, MapView mapView, RecyclerView rvSearch, RecyclerView rvStation,
        TitleView titleView, AppCompatTextView tvGo, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPosition = cvPosition;
        this.edtEnd = edtEnd;
        this.edtStart = edtStart;
        this.image1 = image1;
        this.image2 = image2;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.mapView = mapView;
        this.rvSearch = rvSearch;
        this.rvStation = rvStation;
        this.tvGo = tvGo;
        this.tvSearch = tvSearch;
    }
}
