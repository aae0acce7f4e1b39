/*
 * Abstract binding for the balance info layout, exposing its title bar, start and end date labels,
 * select label, refresh container and list as final, non-null fields for code that reads them
 * directly.
 */
package com.valralix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBalanceInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AppCompatTextView tvEndDate;
    @NonNull
    public final AppCompatTextView tvSelect;
    @NonNull
    public final AppCompatTextView tvStartDate;

    /**
     * localFieldCount is passed straight to ViewDataBinding. Subclasses supply the views in this
     * parameter order, which is not the order they appear in the layout.
     */
    public ActivityBalanceInfoBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView, AppCompatTextView tvEndDate, AppCompatTextView tvSelect, AppCompatTextView tvStartDate) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.tvEndDate = tvEndDate;
        this.tvSelect = tvSelect;
        this.tvStartDate = tvStartDate;
    }
}
