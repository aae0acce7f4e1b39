/*
 * Receives an activity result and applies it to whichever screen or callback the constructor was
 * given; the constructor overload fixes kind, and onActivityResult casts target back by that kind.
 * Results other than RESULT_OK are ignored by every kind. Station-search screens take a
 * SELECTED_STATION string, show it in their search field and reload from page 1, while the
 * location kind forwards coordinates and address strings to its callback.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.ui.activity.NumberplateActivity;
import com.valralix.home.databinding.ActivityOrderRecordBinding;
import com.valralix.home.ui.activity.AppointmentRecordActivity;
import com.valralix.home.ui.activity.FindElectricityActivity;
import com.valralix.home.ui.activity.OrderRecordActivity;
import com.valralix.mine.ui.activity.AddressActivity;
import org.aspectj.lang.JoinPoint;

public final class ActivityResultHandler implements BaseActivity.ActivityResultListener {

    /**
     * Set only by the constructors: 0 plate screen, 1 appointment records, 2 station finder, 3
     * order records, 4 location callback; it always agrees with target's runtime type.
     */
    public final int kind;
    public final Object target;

    public ActivityResultHandler(NumberplateActivity target) {
        kind = 0;
        this.target = target;
    }

    public ActivityResultHandler(AppointmentRecordActivity target) {
        kind = 1;
        this.target = target;
    }

    public ActivityResultHandler(FindElectricityActivity target) {
        kind = 2;
        this.target = target;
    }

    public ActivityResultHandler(OrderRecordActivity target) {
        kind = 3;
        this.target = target;
    }

    public ActivityResultHandler(AddressActivity.SendLocationCallback target) {
        kind = 4;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        switch (kind) {
            case 0:
                NumberplateActivity activity = (NumberplateActivity) target;
                int code = NumberplateActivity.DEFAULT_MODE;
                if (resultCode == Activity.RESULT_OK) {
                    activity.finish();
                }
                break;
            case 1:
                AppointmentRecordActivity activity1 = (AppointmentRecordActivity) target;
                // An empty selection still replaces the search text and reloads page 1, but it
                // does not touch the delete icon's visibility; only a non-empty string makes it
                // visible.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String selected = data.getStringExtra("SELECTED_STATION");
                    if (selected != null) {
                        if (selected.length() > 0) {
                            activity1.binding.ivDelete.setVisibility(View.VISIBLE);
                        }
                        activity1.binding.tvSearch.setText(selected);
                        activity1.loadPage(1);
                    }
                }
                break;
            case 2:
                FindElectricityActivity activity2 = (FindElectricityActivity) target;
                int start = FindElectricityActivity.NONE;
                if (resultCode == Activity.RESULT_OK) {
                    // Each timestamp is truncated to whole minutes before subtracting, so this
                    // counts minute boundaries crossed, not elapsed time: startTime 59,999 ms and
                    // now 60,000 ms give 1 - 0 = 1 after one millisecond, while 60,000 and 119,999
                    // give 0.
                    long elapsed = System.currentTimeMillis() / 1000 / 60 - activity2.startTime / 1000 / 60;
                    if (elapsed > 0) {
                        activity2.binding.tvGo.setText("");
                    }
                    // Stations reload from page 1 on every OK result, whether or not the label was
                    // cleared.
                    activity2.loadStations(1, true);
                }
                break;
            case 3:
                OrderRecordActivity activity3 = (OrderRecordActivity) target;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String selected1 = data.getStringExtra("SELECTED_STATION");
                    if (selected1 != null) {
                        if (selected1.length() > 0) {
                            ((ActivityOrderRecordBinding) activity3.binding).ivDelete.setVisibility(View.VISIBLE);
                        }
                        ((ActivityOrderRecordBinding) activity3.binding).tvKeyword.setText(selected1);
                        activity3.loadOrders(1);
                    }
                }
                break;
            // Only kind 4 reaches here. Missing coordinate extras fall back to 0.0, and address or
            // adName may be null when absent, so the callback must accept both.
            default:
                JoinPoint.StaticPart joinPoint = AddressActivity.sendLocationJoinPoint;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (target != null) {
                        double lat = data.getDoubleExtra("latitude", 0.0);
                        double lng = data.getDoubleExtra("longitude", 0.0);
                        String address = data.getStringExtra("address");
                        String adName = data.getStringExtra("adName");
                        ((AddressActivity.SendLocationCallback) target).onLocationSelected(lat, lng, address, adName);
                    }
                }
                break;
        }
    }
}
