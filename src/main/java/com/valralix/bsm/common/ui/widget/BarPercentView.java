/*
 * setBalances stores four balances and asks for a redraw. onDraw paints the full track, then
 * coloured segments from left to right, in the order of setBalances' arguments.
 */
package com.valralix.bsm.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A horizontal bar split into the four account balances (service fee, electricity, rent,
 * comprehensive), each part as wide as its share of the sum. All zero draws an empty track.
 */
public class BarPercentView extends View {

    /**
     * One colour for each slot of values, in the same order.
     */
    private static final int[] COLORS = {0xFF4F87F6, 0xFFBF62FD, 0xFFFF9B00, 0xFF0DA8D6};
    private static final int TRACK_COLOR = 0xFFEEEEEE;

    private final float[] values = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBalances(float fee, float charge, float bol, float composite) {
        values[0] = fee;
        values[1] = charge;
        values[2] = bol;
        values[3] = composite;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        paint.setColor(TRACK_COLOR);
        canvas.drawRect(0, 0, width, height, paint);
        float sum = 0;
        for (float value : values) {
            // Negative balances count as zero, so they neither shrink the sum nor draw backwards.
            sum += Math.max(value, 0);
        }
        if (sum <= 0) {
            return;
        }
        float left = 0;
        for (int i = 0; i < values.length; i++) {
            // Width 200 with values 30, 10, 0 and 60 gives segments of 60, 20, 0 and 120 px, which
            // end at the right edge.
            float part = width * Math.max(values[i], 0) / sum;
            paint.setColor(COLORS[i]);
            canvas.drawRect(left, 0, left + part, height, paint);
            left += part;
        }
    }
}
