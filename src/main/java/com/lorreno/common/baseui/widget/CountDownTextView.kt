/*
 * Text view that counts down once per second by reposting itself as a Runnable.
 */
package com.lorreno.common.baseui.widget

import androidx.appcompat.widget.AppCompatTextView

/**
 * desc: CountDownTextView
 * a basic textView
 * count down timer
 */
open class CountDownTextView : AppCompatTextView(null!!), Runnable {

    lateinit var countCallback: ((Int) -> Unit)
    var count = 0

    /**
     * Removes any pending tick so the countdown stops once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    /**
     * Each tick decrements count and passes the new value to countCallback; starting at 3 gives 2,
     * 1, 0. At 0 it stops reposting and re-enables the view. countCallback must be set before the
     * first tick.
     */
    override fun run() {
        count--
        if (count > 0) {
            postDelayed(this, 1000)
        } else {
            isEnabled = true
        }
        countCallback.invoke(count)
    }
}
