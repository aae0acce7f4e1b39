/*
 * Adds no behaviour over the AppCompat text view; its constructors only chain to the
 * three-argument one.
 */
package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带图标的文字按钮（聊天页“更多”面板的图片、拍照、位置）。图标用 drawableTop 等属性设置。
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style gives the theme's text appearance, as an
        // ordinary inflated TextView gets.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
