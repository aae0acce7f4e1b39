// Stand-in for XEditText (com.xw.repo:xedittext, not served by Maven Central): only what this app uses.
package com.xw.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText that can group its input with a separator (pattern {3,4,4} and separator " " show
 * "138 0013 8000") and shows a clear icon at the end while focused and not empty. getTextEx()
 * gives the text without separators. In layouts, app:x_separator and app:x_pattern
 * (e.g. "3,4,4") are read by name when present.
 */
public class XEditText extends AppCompatEditText {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private String separator = "";
    private int[] pattern;
    private boolean formatting;
    private final Drawable clearDrawable;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Always the platform's clear icon here, unlike XEditText, which uses the drawable given
        // by app:x_clearDrawable when a layout sets it.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Only x_separator and x_pattern are read from the layout here; XEditText's other
        // attributes, such as x_disableClear and x_disableEmoji, are ignored, so the clear icon
        // cannot be turned off from a layout.
        if (attrs != null) {
            String sep = attrs.getAttributeValue(APP_NS, "x_separator");
            String pat = attrs.getAttributeValue(APP_NS, "x_pattern");
            if (sep != null) {
                separator = sep;
            }
            if (pat != null) {
                setPattern(parsePattern(pat));
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reformat(s);
                updateClearIcon();
            }
        });
    }

    private static int[] parsePattern(String text) {
        String[] parts = text.split("[,\\s]+");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }

    public void setSeparator(@NonNull String separator) {
        this.separator = separator;
        reformat(getText());
    }

    /** Group sizes; the input is limited to their sum (plus the separators). */
    public void setPattern(@NonNull int[] pattern) {
        this.pattern = pattern.clone();
        int total = 0;
        for (int size : pattern) {
            total += size;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(total + (pattern.length - 1) * separator.length())});
        reformat(getText());
    }

    public void setPattern(@NonNull int[] pattern, @NonNull String separator) {
        this.separator = separator;
        setPattern(pattern);
    }

    /** The text without separators ("" when empty). */
    @NonNull
    public String getTextEx() {
        Editable text = getText();
        String value = text == null ? "" : text.toString();
        return separator.isEmpty() ? value : value.replace(separator, "");
    }

    private void reformat(Editable s) {
        if (formatting || s == null || pattern == null || separator.isEmpty()) {
            return;
        }
        String raw = s.toString().replace(separator, "");
        StringBuilder out = new StringBuilder();
        int index = 0;
        for (int g = 0; g < pattern.length && index < raw.length(); g++) {
            if (g > 0) {
                out.append(separator);
            }
            int end = Math.min(raw.length(), index + pattern[g]);
            out.append(raw, index, end);
            index = end;
        }
        out.append(raw.substring(index));
        String formatted = out.toString();
        if (formatted.equals(s.toString())) {
            return;
        }
        // Keep the cursor after the same number of real characters.
        int cursor = getSelectionEnd();
        int realBefore = cursor < 0 ? raw.length()
                : s.subSequence(0, Math.min(cursor, s.length())).toString().replace(separator, "").length();
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        int pos = 0;
        int seen = 0;
        while (pos < formatted.length() && seen < realBefore) {
            if (formatted.startsWith(separator, pos)) {
                pos += separator.length();
            } else {
                pos++;
                seen++;
            }
        }
        setSelection(Math.min(pos, formatted.length()));
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0 && isEnabled();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && end == clearDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            int zone = getCompoundPaddingEnd();
            boolean onIcon = rtl ? x <= zone : x >= getWidth() - zone;
            if (onIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
