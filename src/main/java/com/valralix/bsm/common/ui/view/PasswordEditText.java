/*
 * Fixes the line mode and input type in the constructor, after the XML attributes have been
 * applied.
 */
package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A single-line input whose text is hidden as a password.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Because it is set after setSingleLine, this overrides any inputType from XML, and the
        // password variation masks the typed characters.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
