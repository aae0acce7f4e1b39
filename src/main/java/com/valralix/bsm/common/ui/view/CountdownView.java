/*
 * Counts down on the main thread by posting itself every 1000 ms. start() saves the text to
 * restore, disables the view and runs the first tick. Each run() shows the count and decrements
 * remaining. The tick that finds remaining at zero calls stop(), which restores the text,
 * re-enables the view and notifies the listener.
 */
package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时按钮：start() 后每秒显示剩余秒数并禁用自身，结束时恢复原文字、重新启用并通知 StopListener。
 * The total defaults to 60 seconds (SMS code resend).
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** Told when a countdown ends by itself or through stop(). */
    public interface StopListener {
        default void onCountdownStop() {
        }
    }

    public int totalTime = 60;

    public int remaining;

    public CharSequence originalText;

    public StopListener stopListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The length of the countdown, in seconds. */
    public void setTotalTime(int seconds) {
        totalTime = seconds;
    }

    public void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    public void start() {
        // The text is saved only when idle, because a restart during a countdown would otherwise
        // save the "N s" label as the text to restore.
        if (remaining <= 0) {
            originalText = getText();
        }
        // Dropping the pending tick keeps two chains of one-second posts from running at once.
        removeCallbacks(this);
        remaining = totalTime;
        setEnabled(false);
        run();
    }

    /** Ends the countdown now and restores the text. */
    public void stop() {
        removeCallbacks(this);
        // Calling stop() on an idle, enabled view does nothing, so the listener is not told twice.
        if (remaining > 0 || !isEnabled()) {
            remaining = 0;
            if (originalText != null) {
                setText(originalText);
            }
            setEnabled(true);
            if (stopListener != null) {
                stopListener.onCountdownStop();
            }
        }
    }

    @Override
    public void run() {
        if (remaining <= 0) {
            stop();
            return;
        }
        // With 60 seconds the labels run from 60 s down to 1 s, and the tick after 1 s finds zero
        // and ends the countdown.
        setText(remaining + " s");
        remaining--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
