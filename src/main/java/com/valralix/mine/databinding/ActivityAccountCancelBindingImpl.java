/*
 * Concrete binding for activity_account_cancel. The public constructor gathers the root and the
 * id'd view into an array, the private one casts them into the base fields, and a first bind is
 * scheduled. No expression reads the view model, so binding only clears the dirty flags.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.AccountCancelVM;

public class ActivityAccountCancelBindingImpl extends ActivityAccountCancelBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 in the bindings array; slot 0 is the root, which is why mapBindings is asked for 2
    // slots.
    sViewsWithIds.put(R.id.tv_cancel_account, 1);
  }

  public ActivityAccountCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ActivityAccountCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so a first executeBindings runs even before
    // any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until executeBindings resets the flags
        // to 0.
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
    // Returns true only for BR.viewModel, telling the caller the variable belongs to this layout;
    // the value itself is not kept.
    if (com.valralix.mine.BR.viewModel == variableId) {
      // The view model is accepted but not bound to any view of this layout.
      AccountCancelVM viewModel = (AccountCancelVM) variable;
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
