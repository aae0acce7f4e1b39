/*
 * Holds typed references to the views of the appointment record screen, so callers reach them as
 * fields instead of looking them up by id. The concrete subclass finds the views and passes them
 * to the constructor, which stores each one once; every field is final and marked non-null.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAppointmentRecordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivDelete;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTime;
  
    /**
     * Takes one view per layout id, in the order the subclass casts them from its bindings array;
     * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
     */
    public ActivityAppointmentRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivDelete, SmartRefreshLayout refreshLayout,
        RecyclerView rvOrder, RecyclerView rvTab, TitleView titleView, TextView tvSearch,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.refreshLayout = refreshLayout;
        this.rvOrder = rvOrder;
        this.rvTab = rvTab;
        this.tvSearch = tvSearch;
        this.tvTime = tvTime;
    }
}
