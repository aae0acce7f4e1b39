/*
 * Concrete binding for the forgot-password layout. The constructor has mapBindings gather the root
 * and the views listed in sViewsWithIds into a nine-slot array, then passes each cast slot to the
 * base constructor, clears the root's tag, records the binding on it and marks the binding dirty.
 * The only state is mDirtyFlags, used under synchronized(this): invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it without writing to any view.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.ForgetPwdVM;
import com.xw.repo.XEditText;

/**
 * 忘记密码
 */
public class ActivityForgetBindingImpl extends ActivityForgetBinding {

  /**
   * Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is kept for
   * the root, so these eight entries fill slots 1 to 8.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231392, 1);
    sViewsWithIds.put(2131231575, 2);
    sViewsWithIds.put(2131231100, 3);
    sViewsWithIds.put(2131230945, 4);
    sViewsWithIds.put(2131231104, 5);
    sViewsWithIds.put(2131230950, 6);
    sViewsWithIds.put(2131231491, 7);
    sViewsWithIds.put(2131231517, 8);
  }

  public ActivityForgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityForgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot the table assigned: phoneEdit is the view mapped to 4 and nextText
    // the one mapped to 2.
    super(bindingComponent, root, 0
        , (XEditText) bindings[4]
        , (AppCompatEditText) bindings[6]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (TitleView) bindings[1]
        , (CountdownView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs after the superclass constructor returns, so this call
    // replaces its all-ones start value with 0x2 and asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
      // only the type is checked; nothing in the layout is bound to it
      ForgetPwdVM vm = (ForgetPwdVM) variable;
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
