/*
 * Maps the wallet module's three layouts to their binding classes for the data-binding runtime.
 * getDataBinder turns a layout resource id into a local index through layoutIdMap, checks the root
 * view's tag against the expected tag and builds the matching Impl. getLayoutId goes the other
 * way, from tag to resource id, and convertBrIdToString names binding variable ids.
 * collectDependencies returns the mappers of the base adapters library and the common module.
 */
package com.valralix.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.wallet.databinding.ActivityBalanceDetailBindingImpl;
import com.valralix.wallet.databinding.ActivityBalanceInfoBindingImpl;
import com.valralix.wallet.databinding.ActivityWalletBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the wallet module's layouts, by resource id or by layout tag, to their binding classes.
 * Layouts it does not know give null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets a local index from 1; 0 means "not a layout of this module".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.activity_balance_detail, 1);
    layoutIdMap.put(R.layout.activity_balance_info, 2);
    layoutIdMap.put(R.layout.activity_wallet, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returning these mappers lets the layouts of the base adapters library and the common module
    // resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valralix.bsm.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, so a layout from another module skips the
    // switch and gets null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry its tag; an untagged root throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, R.layout.activity_balance_detail maps to 1, and only the tag
          // layout/activity_balance_detail_0 builds its Impl; any other tag throws
          // IllegalArgumentException.
          if ("layout/activity_balance_detail_0".equals(tag)) {
            return new ActivityBalanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_balance_info_0".equals(tag)) {
            return new ActivityBalanceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_info is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same "not found" value that layoutIdMap uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its map is filled when the class initializes on first access, not when the
   * mapper loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the tags that getDataBinder checks; each one maps back to its layout resource
     * id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_balance_detail_0", R.layout.activity_balance_detail);
      sKeys.put("layout/activity_balance_info_0", R.layout.activity_balance_info);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
    }
  }
}
