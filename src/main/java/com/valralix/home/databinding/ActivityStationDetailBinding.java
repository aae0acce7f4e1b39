/*
 * Collects the views of a station detail screen: a MapView, a battery background image, a divider,
 * an appointment text view, and six text views for station, area, business, address, count and
 * date. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding. It then assigns ten views to final fields.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityStationDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBatteryBg;

    @NonNull
    public final View line;

    @NonNull
    public final MapView map;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final TextView tvAppointment;

    @NonNull
    public final AppCompatTextView tvArea;

    @NonNull
    public final AppCompatTextView tvBusiness;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvStation;

    /**
     * Sixteen views arrive positionally. Subclasses must keep this order, from ivBatteryBg first
     * to tvStation last, or fields receive the wrong widgets.
     */
    public ActivityStationDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBatteryBg, AppCompatImageView ivPosition, View line, MapView map, RelativeLayout rlAppointment, RelativeLayout rlBatter, RelativeLayout rlBottom, AppCompatTextView text, TitleView titleView, AppCompatTextView tvAddress, TextView tvAppointment, AppCompatTextView tvArea, AppCompatTextView tvBusiness, AppCompatTextView tvCount, AppCompatTextView tvDate, AppCompatTextView tvStation) {
        super(bindingComponent, root, localFieldCount);
        this.ivBatteryBg = ivBatteryBg;
        this.line = line;
        this.map = map;
        this.tvAddress = tvAddress;
        this.tvAppointment = tvAppointment;
        this.tvArea = tvArea;
        this.tvBusiness = tvBusiness;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvStation = tvStation;
    }
}
