/*
 * Creates the order evaluation binding from an inflated RelativeLayout root. Nine layout ids map
 * to slots 1 to 9 of a ten-slot array that mapBindings fills, and the private constructor casts
 * each slot to the view type the base class needs. The binding then clears the root tag, registers
 * itself on the root and requests a rebind, tracking the pending state in a lock-guarded
 * dirty-flag field.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;
import com.valralix.home.ui.viewmodel.OrderEvaluateVM;

public class ActivityOrderEvaluateBindingImpl extends ActivityOrderEvaluateBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // rating_bar at slot 3 and edt_evaluate at slot 7 are read back by those numbers in the
    // constructor, so both sides must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.rating_title, 2);
    sViewsWithIds.put(R.id.rating_bar, 3);
    sViewsWithIds.put(R.id.tv_evaluate, 4);
    sViewsWithIds.put(R.id.flow_layout, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.edt_evaluate, 7);
    sViewsWithIds.put(R.id.tv_length, 8);
    sViewsWithIds.put(R.id.tv_submit, 9);
  }
  
  public long mDirtyFlags = -1L;
  
  public ActivityOrderEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root plus the nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  
  private ActivityOrderEvaluateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.valralix.bsm.common.ui.view.NestedEdittext) bindings[7]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (com.valralix.bsm.common.ui.widget.RatingBar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    // Set under the lock so that a concurrent hasPendingBindings sees the pending state before
    // requestRebind schedules executeBindings.
    synchronized(this) {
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
    if (1 == variableId) {
      OrderEvaluateVM vm = (OrderEvaluateVM) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with zero local fields passed to the base class, no observed value exists
    // whose change could demand a rebind.
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
