package com.ralveza.commonadapter.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the row preloadCount before the end is bound, or when the list is
 * scrolled to its end. state 0 means a load is running; LoadMoreSubmit sets it back once the page
 * is submitted.
 */
class LoadMoreBuilder(
    val preloadCount: Int,
    val minItems: Int,
    private val load: () -> Unit
) {
    var state = STATE_IDLE

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                && state != STATE_LOADING && (recyclerView.adapter?.itemCount ?: 0) > minItems
            ) {
                onLoadMore()
            }
        }
    }

    fun onLoadMore() {
        state = STATE_LOADING
        load()
    }

    companion object {
        const val STATE_LOADING = 0
        const val STATE_IDLE = 1
    }
}
