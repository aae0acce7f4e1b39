package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_station_battery that the swap page and its observer read.
 */
public abstract class FragmentStationBatteryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlBottom;

    @NonNull
    public final android.widget.RelativeLayout rlExchange;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivExchangeStatus;

    @NonNull
    public final android.widget.TextView tvStepTip;

    /** rlExchange, as the step observer names it. */
    @NonNull
    public final android.widget.RelativeLayout layoutExchange;

    /** rlBottom, the cover over more steps, as the step observer names it. */
    @NonNull
    public final android.widget.RelativeLayout viewMoreSteps;

    /** tv_confirm, as the step observer names it. */
    @NonNull
    public final android.widget.TextView btnExchange;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentStationBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlBottom, android.widget.TextView tvOpen, android.widget.TextView tvConfirm, android.widget.RelativeLayout rlExchange, androidx.appcompat.widget.AppCompatImageView ivExchangeStatus, android.widget.TextView tvStepTip, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlBottom = rlBottom;
        this.rlExchange = rlExchange;
        this.ivExchangeStatus = ivExchangeStatus;
        this.tvStepTip = tvStepTip;
        this.layoutExchange = rlExchange;
        this.viewMoreSteps = rlBottom;
        this.btnExchange = tvConfirm;
        this.recyclerView = recyclerView;
    }
}
