/*
 * Maps this module's layout resource IDs to their generated data-binding classes for the androidx
 * data binding library. A layout ID is first turned into a local index from 1 to 18 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * layout tag and constructs the matching BindingImpl. getLayoutId goes the other way, turning a
 * tag string into a layout ID through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable IDs. collectDependencies returns the mappers of the modules this one depends on.
 */
package com.valralix.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.home.databinding.ActivityAppointmentRecordBindingImpl;
import com.valralix.home.databinding.ActivityBatteryInfoBindingImpl;
import com.valralix.home.databinding.ActivityEvaluateResultBindingImpl;
import com.valralix.home.databinding.ActivityFindElectricityBindingImpl;
import com.valralix.home.databinding.ActivityOrderDetailBindingImpl;
import com.valralix.home.databinding.ActivityOrderEvaluateBindingImpl;
import com.valralix.home.databinding.ActivityOrderEvaluateInfoBindingImpl;
import com.valralix.home.databinding.ActivityOrderRecordBindingImpl;
import com.valralix.home.databinding.ActivityRouteNavBindingImpl;
import com.valralix.home.databinding.ActivitySearchStationBindingImpl;
import com.valralix.home.databinding.ActivityStationBatteryBindingImpl;
import com.valralix.home.databinding.ActivityStationDetailBindingImpl;
import com.valralix.home.databinding.ActivityStationMapBindingImpl;
import com.valralix.home.databinding.FragmentActiveBindingImpl;
import com.valralix.home.databinding.FragmentBookBatteryBindingImpl;
import com.valralix.home.databinding.FragmentHomeBindingImpl;
import com.valralix.home.databinding.FragmentInformationBindingImpl;
import com.valralix.home.databinding.FragmentStationBatteryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key. This lets the
   * check localizedLayoutId > 0 in getDataBinder tell this module's layouts from any other ID.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTRECORD = 1;

  private static final int LAYOUT_ACTIVITYBATTERYINFO = 2;

  private static final int LAYOUT_ACTIVITYEVALUATERESULT = 3;

  private static final int LAYOUT_ACTIVITYFINDELECTRICITY = 4;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYORDEREVALUATE = 6;

  private static final int LAYOUT_ACTIVITYORDEREVALUATEINFO = 7;

  private static final int LAYOUT_ACTIVITYORDERRECORD = 8;

  private static final int LAYOUT_ACTIVITYROUTENAV = 9;

  private static final int LAYOUT_ACTIVITYSEARCHSTATION = 10;

  private static final int LAYOUT_ACTIVITYSTATIONBATTERY = 11;

  private static final int LAYOUT_ACTIVITYSTATIONDETAIL = 12;

  private static final int LAYOUT_ACTIVITYSTATIONMAP = 13;

  private static final int LAYOUT_FRAGMENTACTIVE = 14;

  private static final int LAYOUT_FRAGMENTBOOKBATTERY = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTINFORMATION = 17;

  private static final int LAYOUT_FRAGMENTSTATIONBATTERY = 18;

  /**
   * Keys are R.layout IDs and values are the local indices above. The table is filled once in the
   * static block, and capacity 18 matches the eighteen entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout is paired with its own constant. A layout left out here makes getDataBinder
    // return null for it even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_record, LAYOUT_ACTIVITYAPPOINTMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_info, LAYOUT_ACTIVITYBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_result, LAYOUT_ACTIVITYEVALUATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_electricity, LAYOUT_ACTIVITYFINDELECTRICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_evaluate, LAYOUT_ACTIVITYORDEREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_evaluate_info, LAYOUT_ACTIVITYORDEREVALUATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_record, LAYOUT_ACTIVITYORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_nav, LAYOUT_ACTIVITYROUTENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_station, LAYOUT_ACTIVITYSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_battery, LAYOUT_ACTIVITYSTATIONBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, LAYOUT_ACTIVITYSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_map, LAYOUT_ACTIVITYSTATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active, LAYOUT_FRAGMENTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_battery, LAYOUT_FRAGMENTBOOKBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_battery, LAYOUT_FRAGMENTSTATIONBATTERY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the library's base adapters mapper and the common
    // module's mapper. They are returned so their layouts and variable names can be resolved
    // alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valralix.bsm.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the global layout ID. For example, R.layout.fragment_home gives 16, while an ID
    // from another module gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding layouts carry a root tag such as layout/fragment_home_0. A registered layout
      // whose view has no tag is treated as an error and throws, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout and throws IllegalArgumentException
      // otherwise. This keeps a view inflated from a different layout from being bound with the
      // wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPOINTMENTRECORD: {
          if("layout/activity_appointment_record_0".equals(tag)) {
            return new ActivityAppointmentRecordBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag actually received, so a
          // mismatched inflation shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_appointment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYINFO: {
          if("layout/activity_battery_info_0".equals(tag)) {
            return new ActivityBatteryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATERESULT: {
          if("layout/activity_evaluate_result_0".equals(tag)) {
            return new ActivityEvaluateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDELECTRICITY: {
          if("layout/activity_find_electricity_0".equals(tag)) {
            return new ActivityFindElectricityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_electricity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDEREVALUATE: {
          if("layout/activity_order_evaluate_0".equals(tag)) {
            return new ActivityOrderEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDEREVALUATEINFO: {
          if("layout/activity_order_evaluate_info_0".equals(tag)) {
            return new ActivityOrderEvaluateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_evaluate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRECORD: {
          if("layout/activity_order_record_0".equals(tag)) {
            return new ActivityOrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTENAV: {
          if("layout/activity_route_nav_0".equals(tag)) {
            return new ActivityRouteNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTATION: {
          if("layout/activity_search_station_0".equals(tag)) {
            return new ActivitySearchStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONBATTERY: {
          if("layout/activity_station_battery_0".equals(tag)) {
            return new ActivityStationBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAIL: {
          if("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONMAP: {
          if("layout/activity_station_map_0".equals(tag)) {
            return new ActivityStationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVE: {
          if("layout/fragment_active_0".equals(tag)) {
            return new FragmentActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKBATTERY: {
          if("layout/fragment_book_battery_0".equals(tag)) {
            return new FragmentBookBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_battery is invalid. Received: " + tag);
        }
        // Example: a view tagged layout/fragment_home_0 with layoutId R.layout.fragment_home
        // arrives with index 16 and gets a FragmentHomeBindingImpl. The same layoutId on a view
        // tagged layout/fragment_active_0 throws.
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONBATTERY: {
          if("layout/fragment_station_battery_0".equals(tag)) {
            return new FragmentStationBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_battery is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs not in INTERNAL_LAYOUT_ID_LOOKUP, since every index from 1 to 18
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for a layout bound from several root views. A null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a null tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here. A registered layout ID with a tagged first view
      // falls out of the empty switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_home_0 yields R.layout.fragment_home. Any string outside the
    // eighteen keys gives null, and the method returns 0 instead of unboxing that null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Binding variable names indexed by BR ID: 0 is the _all placeholder and 1 is viewModel.
   * Capacity 2 matches the two entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each tag string maps back to its layout ID. These
   * keys must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch cases, or a layout
   * resolves in one direction but not the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_appointment_record_0", R.layout.activity_appointment_record);
      sKeys.put("layout/activity_battery_info_0", R.layout.activity_battery_info);
      sKeys.put("layout/activity_evaluate_result_0", R.layout.activity_evaluate_result);
      sKeys.put("layout/activity_find_electricity_0", R.layout.activity_find_electricity);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_evaluate_0", R.layout.activity_order_evaluate);
      sKeys.put("layout/activity_order_evaluate_info_0", R.layout.activity_order_evaluate_info);
      sKeys.put("layout/activity_order_record_0", R.layout.activity_order_record);
      sKeys.put("layout/activity_route_nav_0", R.layout.activity_route_nav);
      sKeys.put("layout/activity_search_station_0", R.layout.activity_search_station);
      sKeys.put("layout/activity_station_battery_0", R.layout.activity_station_battery);
      sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
      sKeys.put("layout/activity_station_map_0", R.layout.activity_station_map);
      sKeys.put("layout/fragment_active_0", R.layout.fragment_active);
      sKeys.put("layout/fragment_book_battery_0", R.layout.fragment_book_battery);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
      sKeys.put("layout/fragment_station_battery_0", R.layout.fragment_station_battery);
    }
  }
}
