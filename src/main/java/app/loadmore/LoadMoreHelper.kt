/*
 * Drives the load-more footer of a quick adapter. It tracks the paging state, inserts or removes
 * the footer row when loading becomes possible or impossible, and calls the host's onLoadMore when
 * checkPreload gets a position near the end. A request moves to Loading in loadMore, back to
 * Complete in loadMorePercentComplete, and is restarted on a retry click through loadMoreFail.
 * Unless suppressed is set, a completed page turns autoLoad off and posts a ScrollCheckTask that
 * turns it back on only if the list overflows the screen.
 */
package app.loadmore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.loadmore.view.LoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus as LoadState
import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreHelper(
    val adapter: BaseQuickAdapter<*, *>
) {

    var host: OnLoadMoreListener? = null
    /**
     * Get or set current loading state
     */
    /**
     * Set load more state, should be one of Complete, Loading, Fail, End
     */
    var state: LoadState = LoadState.Complete
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Get the load more position
     */
    val loadMorePosition: Int
        get() {
            // -1 signals that there is no load-more position while the empty view is shown.
            if (adapter.hasEmptyView()) {
                return -1
            }
            // The footer follows the header, the data and the footer layout: one header, 10 items
            // and a footer layout give 1 + 10 + 1 = 12.
            var position = if (adapter.hasHeaderLayout()) 1 else 0
            position += adapter.data.size
            if (adapter.hasFooterLayout()) {
                position++
            }
            return position
        }

    /**
     * Set load more enabled
     */
    var loadMoreEnabled: Boolean = false
        set(enabled) {
            // Comparing canLoadMore before and after the change decides whether the footer row
            // must be removed or inserted; an unchanged result notifies nothing.
            val old = canLoadMore()
            field = enabled
            val canLoadMore = canLoadMore()
            if (old) {
                if (!canLoadMore) {
                    adapter.notifyItemRemoved(loadMorePosition)
                }
            } else {
                if (canLoadMore) {
                    state = LoadState.Complete
                    adapter.notifyItemInserted(loadMorePosition)
                }
            }
        }

    /**
     * Get the load more view instance
     */
    var loadMoreView: LoadMoreView = LoadMoreDefaults.defaultView
        get() {
            return field
        }

    /**
     * Whether the next automatic load may be triggered
     */
    var autoLoad: Boolean = true
        get() {
            return field
        }
        set(flag) {
            field = flag
        }
    /**
     * Globally enable or disable load more
     */
    var allowLoadMore: Boolean = true
        get() {
            return field
        }
        set(flag) {
            field = flag
        }

    // skips the check whether the list fills the screen
    var suppressed = true
    //current pre load more number 当前加载更多的数量
    var preloadCount = 1

    fun canLoadMore(): Boolean =
        (host != null && loadMoreEnabled && !adapter.data.isEmpty())

    fun checkIfFillsScreen() {
        if (suppressed) return
        // autoLoad stays off until a ScrollCheckTask finds that the list does not fit on screen.
        autoLoad = false
        val recyclerView = adapter.mRecyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        when (layoutManager) {
            is LinearLayoutManager -> {
                recyclerView.postDelayed(ScrollCheckTask(this, layoutManager), 50)
            }
            is StaggeredGridLayoutManager -> {
                recyclerView.postDelayed(ScrollCheckTask(layoutManager, this), 50)
            }
            else -> {}

        }
    }

    fun checkPreload(position: Int) {
        if (!allowLoadMore) return
        if (!canLoadMore()) return

        // With preloadCount 1 and itemCount 11, only positions 10 and up go on to trigger a load.
        if (position < adapter.itemCount - preloadCount) return
        if (state !== LoadState.Complete) return
        if (state === LoadState.Loading) return
        if (!autoLoad) return
        loadMore()
    }

    fun loadMore() {
        //loading more
        state = LoadState.Loading
        val recyclerView = adapter.mRecyclerView
        if (recyclerView != null) {
            // Posting defers onLoadMore to a later message on the view's thread instead of calling
            // it within this call.
            recyclerView.post(Runnable {
                val callback = host
                // The host asks for the next page.
                callback?.onLoadMore()
            })
        } else {
            val callback = host
            callback?.onLoadMore()
        }
    }

    fun loadMorePercentComplete() {
        if (!canLoadMore()) {
            return
        }
        state = LoadState.Complete
        adapter.notifyItemChanged(loadMorePosition)
        checkIfFillsScreen()
    }

    /**
     * A call made while a request is pending is ignored, so a retry click cannot start two loads.
     */
    fun loadMoreFail() {
        if (state === LoadState.Loading) {
            return
        }
        state = LoadState.Loading
        adapter.notifyItemChanged(loadMorePosition)
        loadMore()
    }
}
