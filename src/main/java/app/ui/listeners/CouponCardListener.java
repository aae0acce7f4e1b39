/*
 * One OnClickListener serves several unrelated clicks. Each constructor stores a kind code, an
 * owner and a payload, and onClick casts owner and payload back according to that kind. Kinds 0
 * and 1 update an adapter's item and refresh the adapter. Kinds 3 to 5 pass a select dialog's
 * chosen entry to a Kotlin function and then close the dialog. Any other kind, which here can only
 * be 2, resets the time picker's hour and minute wheels.
 */
package app.ui.listeners;

import android.view.View;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.ui.adapter.MenuSelectChildAdapter;
import com.valralix.bsm.common.ui.view.datepicker.TimePickerView;
import com.valralix.mine.model.DiscountCardBean;
import com.valralix.mine.ui.adapter.TeamCouponAdapter;

import app.appointment.dialog.AppointmentSelectDialog;
import app.appointment.dialog.OrderSelectDialog;
import app.appointment.dialog.StationSelectDialog;
import app.ui.dialogs.TimePickerDialog;
import app.ui.dialogs.TimeSelectListener;
import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.bsm.common.model.OrderBean;
import com.valralix.bsm.common.model.StationBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.MenuGroup;

/**
 * Click listener whose constructor fixes the kind: 0 selects one option of a filter group, 1 shows
 * or masks a coupon's card number, 2 resets the wheels of a time picker.
 */
public final class CouponCardListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 5; it alone decides how owner and payload
     * are cast in onClick, so a new constructor needs a matching case.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CouponCardListener(MenuSelectChildAdapter adapter, MenuGroup.MenuItem item) {
        this.kind = 0;
        this.owner = adapter;
        this.payload = item;
    }

    public CouponCardListener(TeamCouponAdapter adapter, DiscountCardBean.ListDTO item) {
        this.kind = 1;
        this.owner = adapter;
        this.payload = item;
    }

    public CouponCardListener(TimePickerDialog dialog, TimeSelectListener listener) {
        this.kind = 2;
        this.owner = dialog;
        this.payload = listener;
    }

    public CouponCardListener(AppointmentSelectDialog dialog, Function1<? super AppointmentBean.ListDTO, Unit> listener) {
        this.kind = 3;
        this.owner = dialog;
        this.payload = listener;
    }

    public CouponCardListener(OrderSelectDialog dialog, Function1<? super OrderBean.ListDTO, Unit> listener) {
        this.kind = 4;
        this.owner = dialog;
        this.payload = listener;
    }

    public CouponCardListener(StationSelectDialog dialog, Function1<? super StationBean.ListDTO, Unit> listener) {
        this.kind = 5;
        this.owner = dialog;
        this.payload = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MenuSelectChildAdapter adapter = (MenuSelectChildAdapter) owner;
                MenuGroup.MenuItem item = (MenuGroup.MenuItem) payload;
                // One option per group: the old choice is cleared before the tapped one is set.
                for (MenuGroup.MenuItem menuItem : adapter.getData()) {
                    menuItem.selected = false;
                }
                item.selected = true;
                // selectedIndex follows the tapped item's position in the adapter's data.
                adapter.selectedIndex = adapter.getItemPosition(item);
                // The whole list is rebound because the previous selection may sit in any row.
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                TeamCouponAdapter adapter = (TeamCouponAdapter) owner;
                DiscountCardBean.ListDTO item = (DiscountCardBean.ListDTO) payload;
                // Flips the per-item flag, whose name is used as it stands, and rebinds only that
                // item's row.
                item.setShowCrad(!item.isShowCrad());
                adapter.notifyItemChanged(adapter.getItemPosition(item));
                break;
            }
            case 3:
            case 4:
            case 5: {
                // Confirm of a select dialog: the chosen entry goes to the listener, then the
                // dialog closes.
                Object selected = kind == 3 ? ((AppointmentSelectDialog) owner).getSelectedItem()
                        : kind == 4 ? ((OrderSelectDialog) owner).getSelectedItem()
                        : ((StationSelectDialog) owner).getSelectedItem();
                // With nothing selected, the function is skipped but the dialog still closes; the
                // unchecked cast relies on the constructor for each kind having fixed the matching
                // entry type.
                if (selected != null) {
                    ((Function1<Object, Unit>) payload).invoke(selected);
                }
                ((com.valralix.bsm.common.base.BaseDialog.Builder<?>) owner).dismiss();
                break;
            }
            // Reached for kind 2: both wheels move to position 0, their first item.
            default: {
                TimePickerDialog dialog = (TimePickerDialog) owner;
                // The picker is looked up by its id in the dialog's content on every click.
                TimePickerView view = (TimePickerView) dialog.findViewById(R.id.date_picker_view);
                view.getHourPickerView().setSelectedItemPosition(0);
                view.getMinutePickerView().setSelectedItemPosition(0);
                break;
            }
        }
    }
}
