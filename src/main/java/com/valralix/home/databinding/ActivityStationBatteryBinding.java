/*
 * Holds views of a station battery screen: a state icon, a divider view, a RecyclerView, two
 * RelativeLayouts, a confirm TextView, and a state tip text view. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding. It then assigns those seven
 * views to final fields.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityStationBatteryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivState;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlExchange;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvStateTip;

    /**
     * Takes eleven views positionally. A subclass must pass them in exactly this order, card first
     * and tvStateTip last, or the fields receive the wrong widgets.
     */
    public ActivityStationBatteryBinding(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatImageView ivBack, AppCompatImageView ivState, View line, RecyclerView recyclerView, RelativeLayout rlBottom, RelativeLayout rlExchange, AppCompatTextView text, TextView tvConfirm, AppCompatTextView tvOpen, AppCompatTextView tvStateTip) {
        super(bindingComponent, root, localFieldCount);
        this.ivState = ivState;
        this.line = line;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.rlExchange = rlExchange;
        this.tvConfirm = tvConfirm;
        this.tvStateTip = tvStateTip;
    }
}
