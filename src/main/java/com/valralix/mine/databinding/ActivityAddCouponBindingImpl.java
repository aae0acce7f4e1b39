/*
 * Concrete binding for activity_add_coupon that resolves four id'd views under a RelativeLayout
 * root and hands them to the base class. Setting viewModel is acknowledged but drives no view, so
 * executeBindings only resets the dirty flags.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.AddCouponVM;

public class ActivityAddCouponBindingImpl extends ActivityAddCouponBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 4 here, plus the root at 0, give the 5 slots requested from mapBindings.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.edt_num, 2);
    sViewsWithIds.put(R.id.edt_pwd, 3);
    sViewsWithIds.put(R.id.tv_confirm, 4);
  }

  public ActivityAddCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityAddCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not array order: bindings[2] is the
    // number field and bindings[1] the title view.
    super(bindingComponent, root, 0
        , (com.xw.repo.XEditText) bindings[2]
        , (com.valralix.bsm.common.ui.view.PasswordEditText) bindings[3]
        , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flags are written under the instance lock so hasPendingBindings and executeBindings see
        // a consistent value.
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
    // Returns true only for BR.viewModel, so a caller can tell the variable belongs to this
    // layout; the cast throws for a non-null object of another type.
    if (com.valralix.mine.BR.viewModel == variableId) {
      // The view model is accepted but not bound to any view of this layout.
      AddCouponVM viewModel = (AddCouponVM) variable;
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
    synchronized(this) {
      // Resetting to 0 leaves nothing pending, as no view depends on a variable here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
