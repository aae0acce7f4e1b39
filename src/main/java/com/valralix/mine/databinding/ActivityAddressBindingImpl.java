/*
 * Concrete binding for activity_address. Ten id'd views under a RelativeLayout root are collected
 * by mapBindings and cast into the base class fields, after which a first bind is requested.
 * Setting viewModel is accepted without binding any view, so executeBindings just clears the
 * flags.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.AddressVM;

public class ActivityAddressBindingImpl extends ActivityAddressBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 10 are positions in the bindings array that the private constructor reads
    // back; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.rl_top, 1);
    sViewsWithIds.put(R.id.map, 2);
    sViewsWithIds.put(R.id.view_center, 3);
    sViewsWithIds.put(R.id.iv_position, 4);
    sViewsWithIds.put(R.id.bottom_sheet, 5);
    sViewsWithIds.put(R.id.edt_search, 6);
    sViewsWithIds.put(R.id.rv_search, 7);
    sViewsWithIds.put(R.id.rv_round, 8);
    sViewsWithIds.put(R.id.tv_cancel, 9);
    sViewsWithIds.put(R.id.tv_send, 10);
  }

  public ActivityAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rvRound takes bindings[8] and rvSearch bindings[7], while bindings[9] and [10] fill the
    // cancel and send parameters that the base class does not store.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.valralix.bsm.common.ui.view.ClearEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.amap.api.maps.MapView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[3]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After marking the binding dirty, asks the library to schedule a pending bind that ends
        // in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than BR.viewModel is rejected by returning false; the value itself is
    // not stored.
    if (com.valralix.mine.BR.viewModel == variableId) {
      // The view model is accepted but not bound to any view of this layout.
      AddressVM viewModel = (AddressVM) variable;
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
      // Nothing is bound to views, so clearing the flags is the whole bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
