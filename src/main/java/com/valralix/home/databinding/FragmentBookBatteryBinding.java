/*
 * Keeps the refresh layout and the list of fragment_book_battery as final fields. Base
 * construction by ViewDataBinding comes first.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_book_battery that the booking page reads.
 */
public abstract class FragmentBookBatteryBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * tvStationBattery and tvConfirm are taken but not stored, so only refreshLayout and
     * recyclerView can be reached through this binding.
     */
    public FragmentBookBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvStationBattery, android.widget.TextView tvConfirm, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
