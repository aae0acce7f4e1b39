/*
 * Constructs the find-electricity binding from an inflated RelativeLayout root. Eighteen layout
 * ids map to slots 1 to 18, and mapBindings fills an array of 19 with the views it finds. The
 * private constructor casts each slot to the type the base constructor expects, then clears the
 * root tag, registers the binding on the root and requests a first rebind. A dirty-flag long, read
 * and written only under the instance lock, tracks whether that rebind is still pending.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;
import com.valralix.home.ui.viewmodel.FindElectricityVM;

public class ActivityFindElectricityBindingImpl extends ActivityFindElectricityBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // The ids are numbered 1 to 18 with no gaps; R.id.map is slot 2, which the constructor casts
    // to the map view, and R.id.rv_search is slot 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.map, 2);
    sViewsWithIds.put(R.id.cd_address, 3);
    sViewsWithIds.put(R.id.image1, 4);
    sViewsWithIds.put(R.id.line1, 5);
    sViewsWithIds.put(R.id.image2, 6);
    sViewsWithIds.put(R.id.edt_start, 7);
    sViewsWithIds.put(R.id.line2, 8);
    sViewsWithIds.put(R.id.edt_end, 9);
    sViewsWithIds.put(R.id.line3, 10);
    sViewsWithIds.put(R.id.tv_go, 11);
    sViewsWithIds.put(R.id.tv_search, 12);
    sViewsWithIds.put(R.id.coordinator, 13);
    sViewsWithIds.put(R.id.iv_position, 14);
    sViewsWithIds.put(R.id.bottom_sheet, 15);
    sViewsWithIds.put(R.id.rv_station, 16);
    sViewsWithIds.put(R.id.cv_position, 17);
    sViewsWithIds.put(R.id.rv_search, 18);
  }
  
  public long mDirtyFlags = -1L;
  
  public ActivityFindElectricityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: one for the root plus the 18 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  
  private ActivityFindElectricityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to a fixed view type, so a layout change that swaps a widget's type makes
    // this constructor throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (com.valralix.bsm.common.ui.view.ClearEditText) bindings[9]
        , (com.valralix.bsm.common.ui.view.ClearEditText) bindings[7]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[10]
        , (com.amap.api.maps.MapView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so it can be fetched from that view later.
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
    // Only id 1 is accepted, and its value must be a FindElectricityVM or null or the cast throws;
    // every other id returns false, so callers can tell it was not handled.
    boolean variableSet = true;
    if (1 == variableId) {
      FindElectricityVM vm = (FindElectricityVM) variable;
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
}
