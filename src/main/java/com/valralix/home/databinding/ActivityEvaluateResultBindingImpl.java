/*
 * Builds the evaluate result binding from an inflated ConstraintLayout root. Six layout ids map to
 * slots 1 to 6 of an array that mapBindings fills by walking the view tree. The private
 * constructor casts those slots into the base fields, clears the root tag, registers the binding
 * on the root and marks it dirty. The dirty flag is read and written under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;
import com.valralix.home.ui.viewmodel.EvaluateResultVM;

public class ActivityEvaluateResultBindingImpl extends ActivityEvaluateResultBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // Slot numbers must match the indexes the private constructor casts; changing one without the
    // other hands a view to the wrong field or fails the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.iv_result, 2);
    sViewsWithIds.put(R.id.tv_tip1, 3);
    sViewsWithIds.put(R.id.tv_tip2, 4);
    sViewsWithIds.put(R.id.tv_back, 5);
    sViewsWithIds.put(R.id.tv_submit, 6);
  }
  
  public long mDirtyFlags = -1L;
  
  public ActivityEvaluateResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 and the six ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  
  private ActivityEvaluateResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    if (1 == variableId) {
      EvaluateResultVM vm = (EvaluateResultVM) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding was built with zero local fields, so no observed field
    // change can trigger a rebind.
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
