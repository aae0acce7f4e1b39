package com.valralix.bsm.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Five stars in a row. A tap on a star sets the rating to that star's number and tells the
 * listener; setStar shows a rating without telling it.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int STAR_COUNT = 5;
    private static final int ON_COLOR = 0xFFFF9B00;
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(24);
            starView.setGravity(Gravity.CENTER);
            starView.setPadding(4, 0, 4, 0);
            final int number = i + 1;
            starView.setOnClickListener(v -> {
                setStar(number);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(number);
                }
            });
            addView(starView);
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setStar(float star) {
        this.star = star;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < star ? ON_COLOR : OFF_COLOR);
        }
    }

    /** The whole stars shown, 0 when nothing is rated. */
    public int getStarStep() {
        return (int) star;
    }
}
