/*
 * Gives callers the list and an androidx SwipeRefreshLayout for the new message screen through
 * non-null public fields. A subclass passes the inflated views in constructor order.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityMessageNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The RecyclerView and SwipeRefreshLayout are kept as passed. The remaining arguments are passed
   * to the base constructor as the binding component, root and local field count.
   */
  public ActivityMessageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
