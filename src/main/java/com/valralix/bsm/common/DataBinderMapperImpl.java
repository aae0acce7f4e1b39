/*
 * Maps this module's five layout ids to their bindings. getDataBinder turns a layout id into a
 * local index through layoutIdMap, checks the root view's tag against the tag that layout expects,
 * and builds the matching binding; getLayoutId goes the other way, from tag to layout id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variable ids from InnerBrLookup, and
 * collectDependencies adds the base adapters mapper so that lookups also reach that library's
 * layouts.
 */
package com.valralix.bsm.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The common module's mapper: its five screens' layouts, each by its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets a local index from 1; 0 means "not a layout of this module".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    // The local indexes 1 to 5 must match the case labels in getDataBinder; a layout put here with
    // no case falls through to null.
    layoutIdMap.put(com.valralix.bsm.common.R.layout.activity_agreement, 1);
    layoutIdMap.put(com.valralix.bsm.common.R.layout.activity_bind_plate, 2);
    layoutIdMap.put(com.valralix.bsm.common.R.layout.activity_input_plate, 3);
    layoutIdMap.put(com.valralix.bsm.common.R.layout.activity_show_image, 4);
    layoutIdMap.put(com.valralix.bsm.common.R.layout.activity_unbind_plate, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was not put in the static block, so a layout of
    // another module skips the switch and gets null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to any of these layouts, so this throws rather than
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case 1: {
        // The tag must match this layout's own: a root tagged "layout/activity_bind_plate_0" but
        // passed with the agreement layout id is refused by the throw below.
        if ("layout/activity_agreement_0".equals(tag)) {
          return new com.valralix.bsm.common.databinding.ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_bind_plate_0".equals(tag)) {
          return new com.valralix.bsm.common.databinding.ActivityBindPlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_plate is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_input_plate_0".equals(tag)) {
          return new com.valralix.bsm.common.databinding.ActivityInputPlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_plate is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_show_image_0".equals(tag)) {
          return new com.valralix.bsm.common.databinding.ActivityShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_unbind_plate_0".equals(tag)) {
          return new com.valralix.bsm.common.databinding.ActivityUnbindPlateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_plate is invalid. Received: " + tag);
      }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither an empty array nor a filled one yields a binding: both paths return null.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same "not ours" value that layoutIdMap uses. For example,
    // "layout/activity_show_image_0" gives R.layout.activity_show_image.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids to names, read only by convertBrIdToString; SparseArray.get gives null
     * for any id other than 0 and 1.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same five layouts as layoutIdMap, keyed by root tag. When a layout is added, both
     * tables must be updated together, or getLayoutId and getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_agreement_0", com.valralix.bsm.common.R.layout.activity_agreement);
      sKeys.put("layout/activity_bind_plate_0", com.valralix.bsm.common.R.layout.activity_bind_plate);
      sKeys.put("layout/activity_input_plate_0", com.valralix.bsm.common.R.layout.activity_input_plate);
      sKeys.put("layout/activity_show_image_0", com.valralix.bsm.common.R.layout.activity_show_image);
      sKeys.put("layout/activity_unbind_plate_0", com.valralix.bsm.common.R.layout.activity_unbind_plate);
    }

  }
}
