/*
 * Maps this module's ten data-binding layouts to their generated binding classes. layoutIdMap
 * turns a resource id into a local index 1 to 10; getDataBinder checks the root view's tag for
 * that index and builds the matching binding; getLayoutId goes the other way, from tag to resource
 * id; convertBrIdToString names binding variable ids. collectDependencies lists the mappers of the
 * other modules so their layouts resolve as well. Indexes, tags and resource ids across the three
 * tables must stay in step.
 */
package com.valralix.bsm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.databinding.ActivityForgetBindingImpl;
import com.valralix.bsm.databinding.ActivityLoginBindingImpl;
import com.valralix.bsm.databinding.ActivityMainBindingImpl;
import com.valralix.bsm.databinding.ActivityNumberplateBindingImpl;
import com.valralix.bsm.databinding.ActivityRegisterBindingImpl;
import com.valralix.bsm.databinding.ActivityRegisterSuccessBindingImpl;
import com.valralix.bsm.databinding.ActivitySelectLoginBindingImpl;
import com.valralix.bsm.databinding.ActivitySetPwdactivityBindingImpl;
import com.valralix.bsm.databinding.ActivitySmsLoginBindingImpl;
import com.valralix.bsm.databinding.ActivityUnbindingPlateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app module's layouts, by resource id or by layout tag, to their binding classes,
 * and brings in the other modules' mappers. Layouts it does not know give null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets a local index from 1; 0 means "not a layout of this module".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(10);

  static {
    // Indexes run 1 to 10 in this order and must match the case labels in getDataBinder;
    // SparseIntArray.get returns 0 for an id not put here.
    layoutIdMap.put(R.layout.activity_forget, 1);
    layoutIdMap.put(R.layout.activity_login, 2);
    layoutIdMap.put(R.layout.activity_main, 3);
    layoutIdMap.put(R.layout.activity_numberplate, 4);
    layoutIdMap.put(R.layout.activity_register, 5);
    layoutIdMap.put(R.layout.activity_register_success, 6);
    layoutIdMap.put(R.layout.activity_select_login, 7);
    layoutIdMap.put(R.layout.activity_set_pwdactivity, 8);
    layoutIdMap.put(R.layout.activity_sms_login, 9);
    layoutIdMap.put(R.layout.activity_unbinding_plate, 10);
  }

  /**
   * Builds a new list on each call: the base adapters mapper first, then the four module mappers,
   * so the capacity of 5 matches the count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valralix.bsm.common.DataBinderMapperImpl());
    result.add(new com.valralix.home.DataBinderMapperImpl());
    result.add(new com.valralix.mine.DataBinderMapperImpl());
    result.add(new com.valralix.wallet.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 2 and selects the activity_login case; an id from
    // another module gives 0 and falls through to null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout without a tag cannot be checked, so it is rejected rather than
      // bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its layout's own tag and throws on any other, so a view is not
          // bound with another layout's class.
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_numberplate_0".equals(tag)) {
            return new ActivityNumberplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_numberplate is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_select_login_0".equals(tag)) {
            return new ActivitySelectLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_login is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_set_pwdactivity_0".equals(tag)) {
            return new ActivitySetPwdactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pwdactivity is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_unbinding_plate_0".equals(tag)) {
            return new ActivityUnbindingPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbinding_plate is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout.
    return null;
  }

  /**
   * Returns null for every input: an empty or null array returns before any lookup, and a known
   * layout only leads to the check that its first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag gives 0 before the lookup, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" gives R.layout.activity_main; any tag missing from the
    // table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and 1 gives "viewModel"; any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The names of this module's binding variable ids, keyed from 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The inverse of layoutIdMap by tag: the same ten layouts, each under the _0 tag that
   * getDataBinder checks, mapped to its resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_forget_0", R.layout.activity_forget);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_numberplate_0", R.layout.activity_numberplate);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_success_0", R.layout.activity_register_success);
      sKeys.put("layout/activity_select_login_0", R.layout.activity_select_login);
      sKeys.put("layout/activity_set_pwdactivity_0", R.layout.activity_set_pwdactivity);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_unbinding_plate_0", R.layout.activity_unbinding_plate);
    }
  }
}
