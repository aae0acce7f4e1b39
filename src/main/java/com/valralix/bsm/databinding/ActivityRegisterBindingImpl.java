/*
 * Concrete binding for the registration layout. The public constructor lets mapBindings collect
 * the root into slot 0 and the fourteen views listed in sViewsWithIds into slots 1 to 14. The
 * private constructor then casts the slots to ActivityRegisterBinding's parameters, tags the root
 * and calls invalidateAll. Its only state is mDirtyFlags under synchronized(this), and executing
 * bindings clears it and writes nothing to the views.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.RegisterVM;
import com.xw.repo.XEditText;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231392, 1);
    sViewsWithIds.put(2131231100, 2);
    sViewsWithIds.put(2131230945, 3);
    sViewsWithIds.put(2131231104, 4);
    sViewsWithIds.put(2131230950, 5);
    sViewsWithIds.put(2131231491, 6);
    sViewsWithIds.put(2131231517, 7);
    sViewsWithIds.put(2131231102, 8);
    sViewsWithIds.put(2131230848, 9);
    sViewsWithIds.put(2131231048, 10);
    sViewsWithIds.put(2131231219, 11);
    sViewsWithIds.put(2131231532, 12);
    sViewsWithIds.put(2131231220, 13);
    sViewsWithIds.put(2131231591, 14);
  }

  public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the fourteen table slots plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // checkbox comes from slot 9, phoneEdit from 3, codeEdit from 5 and countdownView from 6. Each
    // index must match the value the table gives the same view.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[9]
        , (XEditText) bindings[3]
        , (AppCompatEditText) bindings[5]
        , (AppCompatImageView) bindings[10]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TitleView) bindings[1]
        , (CountdownView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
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
    // The flag is set before requestRebind so that, from the moment a rebind is requested,
    // hasPendingBindings returns true.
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
      RegisterVM vm = (RegisterVM) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, because the constructor registers 0 local fields and there
    // is nothing to observe.
    return false;
  }

  @Override
  public void executeBindings() {
    // Writing the 64-bit flag under the lock means a reader that also holds the lock never sees it
    // half-written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
