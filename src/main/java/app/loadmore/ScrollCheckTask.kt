/*
 * A delayed check, posted by LoadMoreHelper.checkIfFillsScreen, that re-enables the helper's
 * autoLoad only when the list does not fit entirely on screen. The constructor overload picks
 * linear handling (type 0) or staggered-grid handling (type 1).
 */
package app.loadmore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollCheckTask private constructor(
    manager: RecyclerView.LayoutManager,
    helper: LoadMoreHelper,
    type: Int
) : Runnable {

    val manager: RecyclerView.LayoutManager
    val helper: LoadMoreHelper
    val type: Int

    /**
     * The swapped parameter order is what tells the two overloads apart and sets the type code.
     */
    constructor(helper: LoadMoreHelper, manager: RecyclerView.LayoutManager) : this(manager, helper, 0)

    constructor(manager: RecyclerView.LayoutManager, helper: LoadMoreHelper) : this(manager, helper, 1)

    override fun run() {
        when (type) {
            0 -> {
                val linear = manager as LinearLayoutManager
                val lastVisibleItemPosition = linear.findLastCompletelyVisibleItemPosition()
                // Example: 20 items with last fully visible position 7 give 8 ≠ 20, so autoLoad
                // turns on; with items 0 to 4 of 5 all fully visible, it stays off.
                if (lastVisibleItemPosition + 1 != helper.adapter.itemCount || linear.findFirstCompletelyVisibleItemPosition() != 0) {
                    helper.autoLoad = true
                }
            }
            else -> {
                val staggeredGridLayoutManager = manager as StaggeredGridLayoutManager
                val spanCount = staggeredGridLayoutManager.spanCount
                val into = IntArray(spanCount)
                val lastViewedPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(into)
                // Takes the largest last fully visible position across the spans, so [9, 11] gives
                // 11; it stays -1 when spanCount is 0.
                var localPosition = -1
                if (spanCount != 0) {
                    for (i in 0 until spanCount) {
                        val viewedPosition = lastViewedPositions[i]
                        if (viewedPosition > localPosition) {
                            localPosition = viewedPosition
                        }
                    }
                }
                if (localPosition + 1 != helper.adapter.itemCount) {
                    helper.autoLoad = true
                }
            }
        }
    }

    init {
        this.helper = helper
        this.type = type
        this.manager = manager
    }
}
