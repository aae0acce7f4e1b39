/*
 * Builds three equal-width wheels in code and sends every wheel change through updateRanges.
 * updateRanges reads the selection back as a calendar, clamps it between the start and end dates
 * and writes year, month and day back to the wheels. The year wheel starts ten years either side
 * of the current year; a start or end date replaces that bound with its own year.
 */
package com.valralix.bsm.common.ui.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Year, month and day wheels. The choice is kept between the start and the end date, and the days
 * follow the length of the chosen month.
 */
public class DateTimePickerView extends LinearLayout {

    private final PickerView yearPicker;
    private final PickerView monthPicker;
    private final PickerView dayPicker;
    private Calendar startDate;
    private Calendar endDate;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = new PickerView(context);
        monthPicker = new PickerView(context);
        dayPicker = new PickerView(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(yearPicker, params);
        // Each wheel needs its own LayoutParams object, and the copy keeps the zero width and
        // weight 1.
        addView(monthPicker, new LayoutParams(params));
        addView(dayPicker, new LayoutParams(params));
        Calendar today = Calendar.getInstance();
        yearPicker.setRange(today.get(Calendar.YEAR) - 10, today.get(Calendar.YEAR) + 10);
        monthPicker.setRange(1, 12);
        dayPicker.setRange(1, 31);
        NumberPickerChange change = new NumberPickerChange();
        yearPicker.setOnValueChangedListener(change);
        monthPicker.setOnValueChangedListener(change);
        dayPicker.setOnValueChangedListener(change);
        setSelectedDate(today);
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        updateRanges();
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
        updateRanges();
    }

    public void setSelectedDate(Calendar date) {
        // Widens the year range when the date falls outside it, so the wheel can hold that year.
        yearPicker.setRange(Math.min(yearPicker.getMinValue(), date.get(Calendar.YEAR)), Math.max(yearPicker.getMaxValue(), date.get(Calendar.YEAR)));
        yearPicker.setValue(date.get(Calendar.YEAR));
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        // The day range is set before the day, so day 31 is allowed only in months that have it.
        dayPicker.setRange(1, date.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
        updateRanges();
    }

    public Calendar getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Setting day 1 first lets the month's real length be read before the day is set. A wheel
        // showing 31 in a non-leap February then gives the 28th instead of rolling into March.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    private void updateRanges() {
        if (startDate != null) {
            yearPicker.setMinValue(startDate.get(Calendar.YEAR));
        }
        if (endDate != null) {
            yearPicker.setMaxValue(endDate.get(Calendar.YEAR));
        }
        Calendar selected = getSelectedDate();
        // A selection outside the bounds snaps to a copy of the nearest bound.
        if (startDate != null && selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        }
        if (endDate != null && selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
        yearPicker.setValue(selected.get(Calendar.YEAR));
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        // The day range follows the clamped month, for example 1 to 29 for a leap-year February.
        dayPicker.setRange(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
    }

    private final class NumberPickerChange implements android.widget.NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
            // Any wheel change reruns the whole clamp, so changing the month also corrects the
            // day.
            updateRanges();
        }
    }
}
