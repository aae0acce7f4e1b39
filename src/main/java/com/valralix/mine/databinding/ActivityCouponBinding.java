/*
 * Abstract binding for the coupon layout, exposing a RecyclerView and a SmartRefreshLayout that
 * its subclass resolves from the inflated views and passes to this constructor.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView parameter comes before the refresh layout, and the subclass must pass them in
   * that order.
   */
  public ActivityCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
