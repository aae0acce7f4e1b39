/*
 * Builds the order detail binding from an inflated RelativeLayout root. The static table gives 25
 * layout ids their slots, mapBindings fills a 26-slot array, and the private constructor hands the
 * cast views to the base class in its parameter order. It then clears the root tag, registers
 * itself on the root and marks itself dirty. mDirtyFlags is the only instance field declared here:
 * invalidateAll sets it, executeBindings resets it, and hasPendingBindings reports whether it is
 * nonzero, each under the instance lock.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;
import com.valralix.home.ui.viewmodel.OrderDetailVM;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // Slots run 1 to 25 in table order, from title_view at 1 to tv_evaluate at 25; the constructor
    // below reads the views back by these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.rl_top, 4);
    sViewsWithIds.put(R.id.iv_status, 5);
    sViewsWithIds.put(R.id.tv_status, 6);
    sViewsWithIds.put(R.id.tv_money, 7);
    sViewsWithIds.put(R.id.order_txt, 8);
    sViewsWithIds.put(R.id.tv_order, 9);
    sViewsWithIds.put(R.id.tv_to_evaluate, 10);
    sViewsWithIds.put(R.id.tv_plate, 11);
    sViewsWithIds.put(R.id.tv_station, 12);
    sViewsWithIds.put(R.id.tv_date, 13);
    sViewsWithIds.put(R.id.tv_count_before, 14);
    sViewsWithIds.put(R.id.tv_count_after, 15);
    sViewsWithIds.put(R.id.tv_electricity, 16);
    sViewsWithIds.put(R.id.tv_electricity_money, 17);
    sViewsWithIds.put(R.id.tv_service_money, 18);
    sViewsWithIds.put(R.id.tv_pack_money, 19);
    sViewsWithIds.put(R.id.tv_settlement_amount, 20);
    sViewsWithIds.put(R.id.tv_pay_date, 21);
    sViewsWithIds.put(R.id.rl_rating, 22);
    sViewsWithIds.put(R.id.rating_title, 23);
    sViewsWithIds.put(R.id.rating_bar, 24);
    sViewsWithIds.put(R.id.tv_evaluate, 25);
  }
  
  public long mDirtyFlags = -1L;
  
  public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 26 is the root at index 0 plus the 25 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }
  
  private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in base-constructor order, not slot order: slot 3 (iv) first, then slot 5
    // (iv_status), slot 8 (order_txt) and slot 24 (rating_bar). Reordering ids in the table means
    // updating every index here to match.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.valralix.bsm.common.ui.widget.RatingBar) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Registers the binding on the root view, after the root's own tag is cleared, so the view can
    // lead back to this binding.
    setRootTag(root);
    // Placed after every field is assigned because it requests a rebind that may run against them.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work; 0x2 is the value each of these bindings stores on
        // invalidateAll.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 1 with an OrderDetailVM or null; a value of another type throws
    // ClassCastException, and other ids return false.
    if (1 == variableId) {
      OrderDetailVM vm = (OrderDetailVM) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    // Clearing the flag here is what makes hasPendingBindings return false after a rebind; no view
    // values are written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
