/*
 * Routes data binding requests for this module's fifteen layouts to their generated binding
 * classes. A layout resource id is first translated through layoutIdMap to a local number from 1
 * to 15. The root view's tag is then checked against the expected "layout/<name>_0" string, and
 * only then is the matching BindingImpl constructed. getLayoutId runs the reverse path, from tag
 * to resource id, through InnerLayoutIdLookup. convertBrIdToString maps binding variable ids to
 * names through InnerBrLookup, and collectDependencies hands the library the mappers of the
 * modules this one builds on.
 */
package com.valralix.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.mine.databinding.ActivityAccountCancelBindingImpl;
import com.valralix.mine.databinding.ActivityAddCouponBindingImpl;
import com.valralix.mine.databinding.ActivityAddressBindingImpl;
import com.valralix.mine.databinding.ActivityCouponBindingImpl;
import com.valralix.mine.databinding.ActivityFeedbackBindingImpl;
import com.valralix.mine.databinding.ActivityFeedbackDetailBindingImpl;
import com.valralix.mine.databinding.ActivityFeedbackListBindingImpl;
import com.valralix.mine.databinding.ActivityImBindingImpl;
import com.valralix.mine.databinding.ActivityMessageBindingImpl;
import com.valralix.mine.databinding.ActivityMessageNewBindingImpl;
import com.valralix.mine.databinding.ActivityNickNameBindingImpl;
import com.valralix.mine.databinding.ActivityPlateInfoBindingImpl;
import com.valralix.mine.databinding.ActivityShowAddressBindingImpl;
import com.valralix.mine.databinding.ActivityUserInfoBindingImpl;
import com.valralix.mine.databinding.FragmentTeamMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id; a missing key reads back as 0, which getDataBinder treats as a layout
   * this mapper does not own.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(15);

  static {
    // The local numbers 1 to 15 must match the case labels in getDataBinder; changing one side
    // alone would build the wrong binding class.
    layoutIdMap.put(R.layout.activity_account_cancel, 1);
    layoutIdMap.put(R.layout.activity_add_coupon, 2);
    layoutIdMap.put(R.layout.activity_address, 3);
    layoutIdMap.put(R.layout.activity_coupon, 4);
    layoutIdMap.put(R.layout.activity_feedback, 5);
    layoutIdMap.put(R.layout.activity_feedback_detail, 6);
    layoutIdMap.put(R.layout.activity_feedback_list, 7);
    layoutIdMap.put(R.layout.activity_im, 8);
    layoutIdMap.put(R.layout.activity_message, 9);
    layoutIdMap.put(R.layout.activity_message_new, 10);
    layoutIdMap.put(R.layout.activity_nick_name, 11);
    layoutIdMap.put(R.layout.activity_plate_info, 12);
    layoutIdMap.put(R.layout.activity_show_address, 13);
    layoutIdMap.put(R.layout.activity_user_info, 14);
    layoutIdMap.put(R.layout.fragment_team_mine, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the common module's mapper so layouts declared outside
    // this module can still be resolved; the capacity of 2 matches the two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valralix.bsm.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_im yields 8, while any resource id not put in the static
    // block yields 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Unknown layouts skip the tag check and the switch and fall through to the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here is matched by its tag, so a root view without one cannot be checked and
      // fails at once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout; any other tag, such as one
      // naming a different layout or a non-String object, throws IllegalArgumentException instead
      // of binding mismatched views.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_account_cancel_0".equals(tag)) {
            return new ActivityAccountCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_add_coupon_0".equals(tag)) {
            return new ActivityAddCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_coupon is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_feedback_detail_0".equals(tag)) {
            return new ActivityFeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_im_0".equals(tag)) {
            return new ActivityImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_message_new_0".equals(tag)) {
            return new ActivityMessageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_new is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_nick_name_0".equals(tag)) {
            return new ActivityNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nick_name is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_plate_info_0".equals(tag)) {
            return new ActivityPlateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plate_info is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_show_address_0".equals(tag)) {
            return new ActivityShowAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_address is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_team_mine_0".equals(tag)) {
            return new FragmentTeamMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId, because every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with an untagged first view throws,
      // and every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same value returned for a tag that is not in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_coupon_0" gives R.layout.activity_coupon; a tag with any other
    // suffix is absent and gives 0 on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id without an entry, so ids other than 0 and 1 produce null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Local variable ids: 0 is the "_all" entry and 1 is viewModel, the only variable the
     * setVariable methods here accept.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag strings tested in getDataBinder, mapping each "layout/<name>_0" tag back
     * to its resource id; the keys must stay identical to those case strings.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_account_cancel_0", R.layout.activity_account_cancel);
      sKeys.put("layout/activity_add_coupon_0", R.layout.activity_add_coupon);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      sKeys.put("layout/activity_im_0", R.layout.activity_im);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_new_0", R.layout.activity_message_new);
      sKeys.put("layout/activity_nick_name_0", R.layout.activity_nick_name);
      sKeys.put("layout/activity_plate_info_0", R.layout.activity_plate_info);
      sKeys.put("layout/activity_show_address_0", R.layout.activity_show_address);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/fragment_team_mine_0", R.layout.fragment_team_mine);
    }
  }
}
