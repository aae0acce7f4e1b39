/*
 * Keeps a calendar whose year, month and day come from the start date or the selected date, while
 * two wheels built in code give the hour and minute. getSelectedDate combines them into a copy
 * with seconds and milliseconds set to zero.
 */
package com.valralix.bsm.common.ui.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Hour and minute wheels for a time on the day of the start date. The type names the wheels shown;
 * 4 is hour and minute.
 */
public class TimePickerView extends LinearLayout {

    private final PickerView hourPicker;
    private final PickerView minutePicker;
    /**
     * Defaults to the moment of construction, so without setStartDate the time falls on that day.
     */
    private Calendar startDate = Calendar.getInstance();
    private int type = 4;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourPicker = new PickerView(context);
        minutePicker = new PickerView(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(hourPicker, params);
        addView(minutePicker, new LayoutParams(params));
        hourPicker.setRange(0, 23);
        minutePicker.setRange(0, 59);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStartDate(Calendar startDate) {
        // Cloned, so later changes made by setSelectedDate leave the caller's calendar untouched.
        this.startDate = (Calendar) startDate.clone();
    }

    public PickerView getHourPickerView() {
        return hourPicker;
    }

    public PickerView getMinutePickerView() {
        return minutePicker;
    }

    public void setSelectedDate(Calendar date) {
        // Overwrites only the date part of the held calendar; its hour and minute are replaced
        // whenever it is read.
        startDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(date.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(date.get(Calendar.MINUTE));
    }

    public Calendar getSelectedDate() {
        // Hour 14 and minute 5 give 14:05:00.000 on the held day, and the clone leaves the held
        // calendar unchanged.
        Calendar calendar = (Calendar) startDate.clone();
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
