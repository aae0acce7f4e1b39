/*
 * Carries a date picker result target: three preset views, the clicked date box and an index (0 to
 * 3) saying which picker case opened it.
 */
package app.ui.dialogs;

import android.widget.TextView;

/**
 * 日期选择回调
 */
public final class DateRangeTabs implements DatePickerDialogs.DateSelectListener {
    /**
     * Set to 0 to 3 by DateFilterClickListener; 3 is the start box and 2 the end box in
     * DateRangeDialog.
     */
    public final int index;
    public final TextView one, two, three, four;

    public DateRangeTabs(TextView one, TextView two, TextView three, TextView four, int index) {
        this.index = index;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
    }
}
