/*
 * Draws each slice as a thick stroked arc on one circle fitted into the padded area. The stroke
 * width and its centre line are chosen so the ring's outer edge lies on that circle and its inner
 * edge at innerRadius of it.
 */
package com.valralix.bsm.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: each slice takes the share value/total of the circle, drawn clockwise from the top.
 */
public class PieChartView extends View {

    public static final class Slice {
        public final float value;
        public final int color;
        /**
         * Each slice carries its own total, so the sweeps add up to 360 degrees only when every
         * slice's total equals the sum of the values.
         */
        public final float total;

        public Slice(float value, int color, float total) {
            this.value = value;
            this.color = color;
            this.total = total;
        }
    }

    /**
     * Editing this list does not redraw the view; callers must invalidate it afterwards.
     */
    public final List<Slice> slices = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float innerRadius = 0f;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The hole in the middle, as a fraction of the radius (0 draws a full pie).
     */
    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float radius = size / 2f;
        float ring = radius * (1f - innerRadius);
        // The stroke is centred on the path. With size 200 and innerRadius 0.6, the radius is 100
        // and the ring is 40 wide, so the arc runs at 80 and paints from 60 to 100.
        float strokeRadius = radius - ring / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - strokeRadius, cy - strokeRadius, cx + strokeRadius, cy + strokeRadius);
        paint.setStrokeWidth(ring);
        // -90 degrees is twelve o'clock, and positive sweeps run clockwise.
        float start = -90f;
        for (Slice slice : slices) {
            // A zero or negative total would make the share meaningless, so that slice is skipped.
            if (slice.total <= 0) {
                continue;
            }
            float sweep = 360f * slice.value / slice.total;
            paint.setColor(slice.color);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
