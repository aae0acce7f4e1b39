/*
 * Concrete binding for the main screen layout. The public constructor has mapBindings collect the
 * root and the eight views listed in sViewsWithIds into a nine-slot array. The private one casts
 * those slots to the base constructor's parameters, then tags the root and marks the binding
 * dirty. mDirtyFlags, guarded by synchronized(this), is its only state, and no view is updated
 * when bindings execute.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.NoScrollViewPager;
import com.valralix.bsm.ui.viewmodel.MainVM;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231632, 1);
    sViewsWithIds.put(2131231041, 2);
    sViewsWithIds.put(2131231090, 3);
    sViewsWithIds.put(2131231428, 4);
    sViewsWithIds.put(2131231563, 5);
    sViewsWithIds.put(2131231244, 6);
    sViewsWithIds.put(2131231269, 7);
    sViewsWithIds.put(2131231022, 8);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order: homeIcon takes slot 8, mineIcon slot 2 and
    // viewPager slot 1, each being the view the table assigns to that value.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[6]
        , (RecyclerView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (NoScrollViewPager) bindings[1]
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write. 0x2 after construction gives true, and 0 after a bind gives
            // false.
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
      MainVM vm = (MainVM) variable;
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
