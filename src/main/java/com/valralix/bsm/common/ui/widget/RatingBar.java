/*
 * Measures 24 dp per star plus padding and turns each touch into a whole star count from the
 * finger's position. It draws five star paths, and the first getStarStep() of them are filled.
 * setStar only stores the value and redraws; touch also notifies the listener, and only when the
 * count changes.
 */
package com.valralix.bsm.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row; a tap or drag sets the star count (whole stars) and tells the listener.
 */
public class RatingBar extends View {

    /** Told the new star count whenever the user changes it. */
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public static final int STAR_COUNT = 5;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path starPath = new Path();

    public float star;

    public boolean touchable = true;

    public OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    /** Shows the given number of stars, without telling the listener. */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    /** The shown star count as a whole number. */
    public int getStarStep() {
        // Rounds half up, so 2.5 shows as 3 filled stars.
        return Math.round(star);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this natural size unless the parent gives an exact or smaller limit.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) {
            // A read-only or disabled bar falls back to plain view handling and keeps its value.
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float starWidth = width / STAR_COUNT;
            // With 240 px and no padding each star cell is 48 px wide, so x = 50 gives ceil(1.04)
            // = 2 stars.
            int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / starWidth);
            // Touches left of the first cell still give one star and touches past the end give
            // five, so touch cannot clear the rating.
            count = Math.max(1, Math.min(STAR_COUNT, count));
            // Dragging within one cell sends no repeated events.
            if (count != getStarStep()) {
                setStar(count);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(count);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                // The touch is consumed here, so the click is raised on release for click
                // listeners and accessibility.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float starWidth = width / STAR_COUNT;
        // Each star fills 90% of half the smaller of its cell width and the inner height, which
        // leaves gaps between stars.
        float radius = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + starWidth * i + starWidth / 2f;
            starPath.reset();
            for (int p = 0; p < 10; p++) {
                // Ten vertices at 36-degree steps from the top, alternating between the full
                // radius and 0.4 of it for the inner corners.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            paint.setColor(i < getStarStep() ? Color.parseColor("#FFB400") : Color.parseColor("#E0E0E0"));
            canvas.drawPath(starPath, paint);
        }
    }
}
