/*
 * Opens a bottom date picker dialog in the current activity, with optional earliest, latest and
 * preselected dates. The confirm button hands the dialog, the caller's listener and the picker
 * view to MultiClickListener, which handles the result; the close and cancel buttons each have
 * their own handler.
 */
package app.ui.dialogs;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.ui.view.datepicker.DateTimePickerView;

import java.util.Calendar;

import core.AppHolder;
import cancel.DialogCancelListener;
import style.DialogStyles;
import app.loadmore.ClickDispatcher;
import app.ui.listeners.MultiClickListener;

/**
 * 日期选择框
 */
public class DatePickerDialogs {

    /**
     * Declares no methods; implementations such as DateRangeTabs only carry data that the confirm
     * handler reads.
     */
    public interface DateSelectListener {
    }

    /**
     * Any of the three dates may be null, which leaves that picker setting at its default.
     */
    public static void show(Calendar selDate, Calendar startDate, Calendar endDate, DateSelectListener listener) {
        new DatePickerDialog(selDate, startDate, endDate, listener).show();
    }

    /**
     * 选择日期弹框
     */
    public static final class DatePickerDialog extends BaseDialog.Builder<DatePickerDialog> {

        /**
         * Runs on the activity held by AppHolder, so a current activity must be set before this is
         * called.
         */
        public DatePickerDialog(Calendar selDate, Calendar startDate, Calendar endDate, DateSelectListener listener) {
            super(AppHolder.getInstance().currentActivity);
            setContentView(R.layout.dialog_select_date_child);
            setAnimStyle(DialogStyles.PICKER_ANIM);
            setCancelable(true);
            DateTimePickerView view = (DateTimePickerView) findViewById(R.id.date_picker_view);
            // Each bound is applied only when non-null, so a null lower bound leaves the picker's
            // own earliest date in place.
            if (null != startDate) {
                view.setStartDate(startDate);
            }
            if (null != endDate) {
                view.setEndDate(endDate);
            }
            if (null != selDate) {
                view.setSelectedDate(selDate);
            }
            findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this));
            findViewById(R.id.tv_cancel).setOnClickListener(new DialogCancelListener(this));
            // The confirm handler gets the picker view so it can read the chosen date when
            // pressed.
            findViewById(R.id.tv_confirm).setOnClickListener(new MultiClickListener(this, listener, view));
        }
    }
}
