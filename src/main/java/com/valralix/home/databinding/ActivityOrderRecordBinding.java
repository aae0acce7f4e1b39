/*
 * Lists the views of activity_order_record as public final fields: the keyword card and its delete
 * icon, a refresh layout wrapping two lists, and four text views. The constructor takes these
 * views in one fixed order plus a TitleView, and passes the binding component, root and field
 * count to ViewDataBinding before storing the rest.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_order_record that the order list screen and its result observer read.
 */
public abstract class ActivityOrderRecordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView layoutKeyword;

    /**
     * The delete icon next to the keyword; this class attaches no listener to it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The order list; rvTab below has the same type, so passing the two in swapped order compiles.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrder;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTab;

    /**
     * Plain android.widget.TextView here, unlike the AppCompat text views of the order detail
     * binding.
     */
    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.TextView electText;

    @NonNull
    public final android.widget.TextView moneyText;

    @NonNull
    public final android.widget.TextView tvKeyword;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * titleView is taken but not stored, so it cannot be reached through this binding; the other
     * ten parameters map one to one onto the fields of the same name.
     */
    public ActivityOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView layoutKeyword, androidx.appcompat.widget.AppCompatImageView ivDelete, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvOrder, androidx.recyclerview.widget.RecyclerView rvTab, com.valralix.bsm.common.ui.view.TitleView titleView, android.widget.TextView countText, android.widget.TextView electText, android.widget.TextView moneyText, android.widget.TextView tvKeyword, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutKeyword = layoutKeyword;
        this.ivDelete = ivDelete;
        this.refreshLayout = refreshLayout;
        this.rvOrder = rvOrder;
        this.rvTab = rvTab;
        this.countText = countText;
        this.electText = electText;
        this.moneyText = moneyText;
        this.tvKeyword = tvKeyword;
        this.tvTime = tvTime;
    }
}
