package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line edit text inside a scrolling parent: while it can scroll itself, it keeps the
 * parent from taking the touch.
 */
public class NestedEdittext extends AppCompatEditText {

    public NestedEdittext(Context context) {
        super(context);
    }

    public NestedEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
