// Stand-in for jenly1314 ViewfinderView (not served by Maven Central): only the members this app calls.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan overlay: a dimmed screen with a clear square frame, or, after showResultPoints, one
 * marker per found code; tapping a marker reports its index to the OnItemClickListener.
 */
public class ViewfinderView extends View {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> points = new ArrayList<>();
    private boolean showPoints;
    private OnItemClickListener onItemClickListener;
    private final float radius;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public boolean isShowPoints() {
        return showPoints;
    }

    /** Back to the scanning frame. */
    public void showScanner() {
        showPoints = false;
        points.clear();
        invalidate();
    }

    public void showResultPoints(@Nullable List<Point> resultPoints) {
        points.clear();
        if (resultPoints != null) {
            points.addAll(resultPoints);
        }
        showPoints = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        if (showPoints) {
            canvas.drawRect(0, 0, w, h, paint);
            for (Point p : points) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, radius, paint);
                paint.setColor(0xFF1FA3FF);
                canvas.drawCircle(p.x, p.y, radius * 0.7f, paint);
            }
            return;
        }
        // Draws a fixed frame, 62.5% of the shorter side and centred, with no moving scan line,
        // and the constructors ignore layout attributes, unlike the library's ViewfinderView,
        // which animates a laser line and takes frame size and colours from its attributes.
        int size = (int) (Math.min(w, h) * 0.625f);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + size, w, h, paint);
        canvas.drawRect(0, top, left, top + size, paint);
        canvas.drawRect(left + size, top, w, top + size, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 4);
        paint.setColor(0xFF1FA3FF);
        canvas.drawRect(left, top, left + size, top + size, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showPoints) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int hit = -1;
            float best = (radius * 2) * (radius * 2);
            for (int i = 0; i < points.size(); i++) {
                float dx = points.get(i).x - event.getX();
                float dy = points.get(i).y - event.getY();
                float d = dx * dx + dy * dy;
                if (d <= best) {
                    best = d;
                    hit = i;
                }
            }
            if (hit >= 0 && onItemClickListener != null) {
                onItemClickListener.onItemClick(hit);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
