/*
 * Runnable that sets a time picker's selected date from epoch milliseconds; TimePickerDialog posts
 * it to the view so it runs after the view has been laid out.
 */
package app.ui.dialogs;

import com.valralix.bsm.common.ui.view.datepicker.TimePickerView;

import java.util.Calendar;

public final class SetPickerTimeTask implements Runnable {
    public final long time;
    public final TimePickerView view;
    public SetPickerTimeTask(long time, TimePickerView view) {
        this.time = time;
        this.view = view;
    }
    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        view.setSelectedDate(calendar);
    }
}
