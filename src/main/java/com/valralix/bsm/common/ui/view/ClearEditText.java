/*
 * EditText that shows a clear icon at its end while focused and non-empty; tapping the icon
 * empties the text. It registers itself with the view as its touch, focus and text listener. It
 * overrides the public setters so that a caller's listeners are stored and run after its own
 * handling. The icon's own visibility flag is what every check reads, and setDrawableVisible keeps
 * the compound drawables matching it.
 */
package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.valralix.bsm.common.R;

/**
 * 集成清除按键的 EditText
 */
public final class ClearEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcher {

    /**
     * Its isVisible flag records whether the icon is currently drawn; onTouch and
     * setDrawableVisible both rely on it.
     */
    public final Drawable clearIcon;

    /**
     * Caller's listeners, run after this view's own handling; null means none.
     */
    @Nullable
    public View.OnTouchListener userTouchListener;

    @Nullable
    public View.OnFocusChangeListener userFocusListener;

    @Nullable
    public TextWatcher userTextWatcher;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set here because setCompoundDrawablesRelative draws the drawable with the
        // bounds it already has.
        clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.icon_delete_input));
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setDrawableVisible(false);

        // The super calls bypass the overrides below, which would otherwise store this view as the
        // caller's listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(@Nullable View.OnFocusChangeListener l) {
        // Replaces any earlier caller listener; the view's own listener stays registered.
        userFocusListener = l;
    }

    @Override
    public void setOnTouchListener(@Nullable View.OnTouchListener l) {
        userTouchListener = l;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The first caller watcher is kept here. Later ones are registered with the view directly.
        if (userTextWatcher == null) {
            // This watcher is called from inside the methods below, after the icon update in
            // onTextChanged.
            userTextWatcher = watcher;
        } else {
            super.addTextChangedListener(watcher);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon shows on gaining focus only if text is already present, and always hides on
        // losing focus.
        if (hasFocus && getText() != null) {
            setDrawableVisible(true && getText().length() > 0);
        } else {
            setDrawableVisible(false);
        }

        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (userTextWatcher != null) {
            userTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only while focused, so setting text on an unfocused field never shows the icon.
        if (isFocused()) {
            setDrawableVisible(s.length() > 0);
        }

        if (userTextWatcher != null) {
            userTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (userTextWatcher != null) {
            userTextWatcher.afterTextChanged(s);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 判断触摸点是否在水平范围内
        boolean visible = false;
        int currentLeft = (int) event.getX();
        int layoutDir = getLayoutDirection();


        // 如果是从左到右布局方向
        if (layoutDir == LAYOUT_DIRECTION_LTR) {
            // Example LTR hit zone: width 400, icon 48, end padding 16, so x must be strictly
            // between 336 and 384.
            if (currentLeft > (getWidth() - clearIcon.getIntrinsicWidth() - getPaddingEnd())
                    && currentLeft < (getWidth() - getPaddingEnd())) {
                visible = true;
            }
        }

        // 如果是从右到左布局方向
        if (layoutDir == LAYOUT_DIRECTION_RTL) {
            // In RTL the end side is on the left, so the zone starts after the start padding and
            // spans the icon width.
            if (currentLeft > getPaddingStart()
                    && currentLeft < (getPaddingStart() + clearIcon.getIntrinsicWidth())) {
                visible = true;
            }
        }

        // Every event in the zone is consumed while the icon shows, including DOWN, so the
        // caller's listener never sees it. The text clears on UP.
        if (clearIcon.isVisible() && visible) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }

            return true;
        }

        // Touches outside the zone, or with the icon hidden, go to the caller's listener, or are
        // left unhandled if there is none.
        if (userTouchListener != null) {
            return userTouchListener.onTouch(v, event);
        }
        return false;

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setDrawableVisible(boolean visible) {
        // Skips the work when nothing changes, since this runs on every text change while focused.
        if (clearIcon.isVisible() == visible) {
            return;
        }
        clearIcon.setVisible(visible, false);
        // Only the end slot (index 2) is replaced; the start, top and bottom drawables are kept.
        final Drawable[] compoundDrawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }
}
