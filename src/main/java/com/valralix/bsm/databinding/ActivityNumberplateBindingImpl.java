/*
 * Concrete binding for the number-plate input layout. mapBindings returns a seventeen-slot array
 * holding the root in slot 0 and the sixteen views named in sViewsWithIds. The private constructor
 * casts each slot into ActivityNumberplateBinding's parameter list, clears the root's tag, records
 * the binding on the root and marks it dirty. Binding passes only clear mDirtyFlags, which each
 * method touches under synchronized(this).
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.loader.R;

import com.valralix.bsm.common.ui.view.NumberplateEditText;
import com.valralix.bsm.common.ui.view.PlateNumberView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.NumberplateVM;

/**
 * 输入车牌
 */
public class ActivityNumberplateBindingImpl extends ActivityNumberplateBinding {

  /**
   * Sixteen entries take slots 1 to 16: slots 7 to 14 hold the plate cells and slot 16 holds the
   * PlateNumberView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231392, 1);
    sViewsWithIds.put(2131231368, 2);
    sViewsWithIds.put(2131231455, 3);
    sViewsWithIds.put(2131231468, 4);
    sViewsWithIds.put(2131231255, 5);
    sViewsWithIds.put(R.id.text2, 6);
    sViewsWithIds.put(2131230946, 7);
    sViewsWithIds.put(2131230938, 8);
    sViewsWithIds.put(2131230939, 9);
    sViewsWithIds.put(2131230940, 10);
    sViewsWithIds.put(2131230941, 11);
    sViewsWithIds.put(2131230942, 12);
    sViewsWithIds.put(2131230943, 13);
    sViewsWithIds.put(2131230944, 14);
    sViewsWithIds.put(2131231453, 15);
    sViewsWithIds.put(2131231214, 16);
  }

  public ActivityNumberplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ActivityNumberplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cells are read as slots 8 to 14 for plateChar1 to plateChar7 and slot 7 for plateChar8,
    // so field numbers do not follow slot order. Changing the table means changing these indexes
    // together.
    super(bindingComponent, root, 0
        , (NumberplateEditText) bindings[8]
        , (NumberplateEditText) bindings[9]
        , (NumberplateEditText) bindings[10]
        , (NumberplateEditText) bindings[11]
        , (NumberplateEditText) bindings[12]
        , (NumberplateEditText) bindings[13]
        , (NumberplateEditText) bindings[14]
        , (NumberplateEditText) bindings[7]
        , (PlateNumberView) bindings[16]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TitleView) bindings[1]
        , (TextView) bindings[15]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero mark is enough for hasPendingBindings to return true until executeBindings
        // resets the flag to 0.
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
    // variableId 1 is taken as a NumberplateVM: null passes the cast, another class throws
    // ClassCastException, and any other id makes this return false.
    if (1 == variableId) {
      // only the type is checked; nothing in the layout is bound to it
      NumberplateVM vm = (NumberplateVM) variable;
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
