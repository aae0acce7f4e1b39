package app.ui.dialogs;

import android.text.TextUtils;
import android.widget.TextView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.ui.view.datepicker.TimePickerView;

import java.util.Calendar;

import core.AppHolder;
import cancel.DialogCancelListener;
import dateformat.DateFormatCache;
import style.DialogStyles;
import app.ui.listeners.CouponCardListener;
import app.ui.listeners.MultiClickListener;

/**
 * 选择时间回调处理器
 */
public final class TimePickerDialog extends BaseDialog.Builder<TimePickerDialog> {

    public TimePickerDialog(String time, TimeSelectListener listener) {
        super(AppHolder.getInstance().currentActivity);
        setContentView(R.layout.dialog_select_time);
        setAnimStyle(DialogStyles.PICKER_ANIM);
        setCancelable(true);
        TimePickerView view = (TimePickerView) findViewById(R.id.date_picker_view);
        view.setType(4);
        Calendar calendar = Calendar.getInstance();
        TextView timeView = (TextView) findViewById(R.id.tv_time);
        // Calendar.MONTH is zero-based, so 1 is added to show the month number.
        timeView.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日今天");
        // The picker starts at the current moment, which is also the cutoff for restoring a
        // previous time below.
        view.setStartDate(calendar);
        // With no earlier time, the hour and minute wheels go to their first item.
        if (TextUtils.isEmpty(time)) {
            view.getHourPickerView().setSelectedItemPosition(0);
            view.getMinutePickerView().setSelectedItemPosition(0);
        } else {
            // The pattern includes hour and minute, so the earlier time is restored to the minute.
            long selTime = DateFormatCache.parseMillis(time, "yyyy-MM-dd HH:mm");
            // Only a time later than now is restored, and it is posted to the view so it is
            // applied after layout; past or current times fall back to the first wheel items.
            if (selTime > calendar.getTimeInMillis()) {
                view.post(new SetPickerTimeTask(selTime, view));
            } else {
                view.getHourPickerView().setSelectedItemPosition(0);
                view.getMinutePickerView().setSelectedItemPosition(0);
            }
        }
        findViewById(R.id.iv_close).setOnClickListener(new DialogCancelListener(this));
        // Reset gets the dialog and the listener; close only dismisses through
        // DialogCancelListener.
        findViewById(R.id.tv_reset).setOnClickListener(new CouponCardListener(this, listener));
        // Confirm passes the picker view to MultiClickListener so the chosen time can be read when
        // pressed.
        findViewById(R.id.tv_confirm).setOnClickListener(new MultiClickListener(this, listener, view));
    }
}
