/*
 * Sets single-line mode and input filters in the constructor, after the XML attributes have been
 * applied.
 */
package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of a plate number: holds a single character.
 */
public class NumberplateEditText extends AppCompatEditText {

    public NumberplateEditText(Context context) {
        this(context, null);
    }

    public NumberplateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // setFilters replaces the whole array, so any maxLength from XML is dropped; a second
        // character is rejected and letters become upper case.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), new InputFilter.AllCaps()});
    }
}
