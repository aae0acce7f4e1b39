/*
 * Concrete binding for the registration-success layout. mapBindings fills a five-slot array, with
 * the root in slot 0 and the four views from sViewsWithIds in slots 1 to 4, which the private
 * constructor casts and passes up. The binding keeps only mDirtyFlags, guarded by
 * synchronized(this), and a binding pass clears it without touching the views.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.LoginVM;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231392, 1);
    sViewsWithIds.put(2131231004, 2);
    sViewsWithIds.put(2131231584, 3);
    sViewsWithIds.put(2131231518, 4);
  }

  public ActivityRegisterSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityRegisterSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast to AppCompatImageView, 1 to TitleView, 4 to TextView and 3 to CountdownView.
    // A view of another class under those ids fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TitleView) bindings[1]
        , (TextView) bindings[4]
        , (CountdownView) bindings[3]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    // The variable with id 1 is cast to LoginVM: a different class throws, null is accepted, and
    // other ids return false.
    if (1 == variableId) {
      // only the type is checked; nothing in the layout is bound to it
      LoginVM vm = (LoginVM) variable;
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
