package com.valralix.bsm.common.ui.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of a date or time picker: a range of numbers, the selection addressed by its position
 * from the first value.
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setRange(int min, int max) {
        int value = getValue();
        setMinValue(min);
        setMaxValue(max);
        setValue(Math.max(min, Math.min(max, value)));
    }

    public void setSelectedItemPosition(int position) {
        setValue(getMinValue() + position);
    }

    public int getSelectedItemPosition() {
        return getValue() - getMinValue();
    }
}
