/*
 * Banner view that advances its ViewPager2 one page every delayMillis while its window is visible.
 * It stops posting when the window is hidden or the pager holds one item or fewer.
 */
package com.lorreno.common.baseui.widget

import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 *   viewPager2+recyclerView
 */
class BannerViewPager protected constructor() : FrameLayout(null!!), Runnable {

    /**
     * Zero or negative disables auto-advance.
     */
    var delayMillis: Long = 0

    private val indicatorView: IndicatorView
        get() = throw NullPointerException()

    private val viewPager2: ViewPager2
        get() = throw NullPointerException()

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE && delayMillis > 0) {
            // Visibility changes start and stop the single repeating run callback.
            postDelayed(this, delayMillis)
        } else {
            removeCallbacks(this)
        }
    }

    override fun run() {
        // Each tick reposts itself, so the loop continues until the item-count or delay check
        // fails or the callbacks are removed.
        if ((viewPager2.adapter?.itemCount ?: 0) > 1 && delayMillis > 0) {
            viewPager2.currentItem = viewPager2.currentItem + 1
            postDelayed(this, delayMillis)
        }
    }

}
