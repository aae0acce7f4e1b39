/*
 * Shared click handler for every view in the date range dialog, where the mode picks the action.
 * Modes 0 to 2 and 6 to 8 select one preset view and clear the rest, and mode 5 clears every
 * selection and empties both custom date texts. Modes 3, 4, 9 and every other value open a date
 * picker whose bounds and starting date are parsed from the views' text as yyyy-MM-dd. The picker
 * gets a DateRangeTabs that carries the three remaining views, the clicked view and an index (0 to
 * 3) telling which case opened it.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import dateformat.DateFormatCache;

/**
 * 日期范围选择框点击事件
 */
public final class DateFilterClickListener implements View.OnClickListener {

    // 日期模式下：第一个为另一个日期框，第二个为被点击的日期框，后三个为时间段选项
    public final TextView option1View, option2View, option3View, customStartView, customEndView;
    /**
     * Fixed at construction; each view in DateRangeDialog gets its own instance with its own mode,
     * and option views are passed in a different order for modes 9 and 10.
     */
    public final int mode;

    public DateFilterClickListener(TextView option1, TextView option2, TextView option3,
                          TextView customStart, TextView customEnd, int mode) {
        option1View = option1;
        option2View = option2;
        option3View = option3;
        customStartView = customStart;
        customEndView = customEnd;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 to 2 behave the same as 6 to 8; DateRangeDialog only uses 5 to 10.
        switch (mode) {
            case 0: {
                option1View.setSelected(true);
                option2View.setSelected(false);
                option3View.setSelected(false);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                break;
            }
            case 1: {
                option1View.setSelected(false);
                option2View.setSelected(true);
                option3View.setSelected(false);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                break;
            }
            case 2: {
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(true);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                break;
            }
            // Start-date picker: the other date box sets the latest allowed date, or today when it
            // is empty, and no earliest date is set.
            case 3: {
                Calendar endDate;
                if (option1View.getText().length() > 0) {
                    endDate = Calendar.getInstance();
                    endDate.setTime(DateFormatCache.parseDate(option1View.getText().toString(), "yyyy-MM-dd"));
                } else {
                    endDate = Calendar.getInstance();
                }
                // Stays null when the clicked box is empty, which leaves the picker's own default
                // selection in place.
                Calendar selectedDate = null;
                if (option2View.getText().length() > 0) {
                    selectedDate = Calendar.getInstance();
                    selectedDate.setTime(DateFormatCache.parseDate(option2View.getText().toString(), "yyyy-MM-dd"));
                }
                DatePickerDialogs.show(selectedDate, null, endDate, new DateRangeTabs(option3View, customStartView, customEndView, option2View, 0));
                break;
            }
            // End-date picker: the other date box, if filled, sets the earliest allowed date, and
            // today is always the latest.
            case 4: {
                Calendar startDate = null;
                if (option1View.getText().length() > 0) {
                    startDate = Calendar.getInstance();
                    startDate.setTime(DateFormatCache.parseDate(option1View.getText().toString(), "yyyy-MM-dd"));
                }
                Calendar endDate = Calendar.getInstance();
                Calendar selectedDate = null;
                if (option2View.getText().length() > 0) {
                    selectedDate = Calendar.getInstance();
                    selectedDate.setTime(DateFormatCache.parseDate(option2View.getText().toString(), "yyyy-MM-dd"));
                }
                DatePickerDialogs.show(selectedDate, startDate, endDate, new DateRangeTabs(option3View, customStartView, customEndView, option2View, 1));
                break;
            }
            // Reset: besides clearing every selection, the custom texts are emptied, so a later
            // confirm with nothing selected reports code 0.
            case 5: {
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(false);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                customStartView.setText("");
                customEndView.setText("");
                break;
            }
            case 6: {
                option1View.setSelected(true);
                option2View.setSelected(false);
                option3View.setSelected(false);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                break;
            }
            case 7: {
                option1View.setSelected(false);
                option2View.setSelected(true);
                option3View.setSelected(false);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                break;
            }
            case 8: {
                option1View.setSelected(false);
                option2View.setSelected(false);
                option3View.setSelected(true);
                customStartView.setSelected(false);
                customEndView.setSelected(false);
                break;
            }
            // Used when the custom start box is clicked; here option1View is the end box and
            // option2View is the start box, so the end date caps the picker (today if it is
            // empty).
            case 9: {
                Calendar maxDate;
                if (option1View.getText().length() > 0) {
                    maxDate = Calendar.getInstance();
                    maxDate.setTime(DateFormatCache.parseDate(option1View.getText().toString(), "yyyy-MM-dd"));
                } else {
                    maxDate = Calendar.getInstance();
                }
                // The start box's current text, if any, becomes the picker's preselected date.
                Calendar baseDate = null;
                if (option2View.getText().length() > 0) {
                    baseDate = Calendar.getInstance();
                    baseDate.setTime(DateFormatCache.parseDate(option2View.getText().toString(), "yyyy-MM-dd"));
                }
                // Index 3 marks this as the start box's picker; the three presets and the clicked
                // box are passed so the result handler can update them.
                DatePickerDialogs.show(baseDate, null, maxDate, new DateRangeTabs(option3View, customStartView, customEndView, option2View, 3));
                break;
            }
            // Reached for mode 10 (the custom end box), where option1View is the start box: a
            // filled start date becomes the lower bound and today the upper bound, and index 2
            // marks the case.
            default: {
                Calendar startDate = null;
                if (option1View.getText().length() > 0) {
                    startDate = Calendar.getInstance();
                    startDate.setTime(DateFormatCache.parseDate(option1View.getText().toString(), "yyyy-MM-dd"));
                }
                Calendar endDate = Calendar.getInstance();
                Calendar selectedDate = null;
                if (option2View.getText().length() > 0) {
                    selectedDate = Calendar.getInstance();
                    selectedDate.setTime(DateFormatCache.parseDate(option2View.getText().toString(), "yyyy-MM-dd"));
                }
                DatePickerDialogs.show(selectedDate, startDate, endDate, new DateRangeTabs(option3View, customStartView, customEndView, option2View, 2));
                break;
            }
        }
    }
}
