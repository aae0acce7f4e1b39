package com.ralveza.pagehelper

import adapter.item.LoadStatus
import android.view.View
import app.pagehelper.LoadListProvider
import com.ralveza.commonadapter.instance.CommonAdapter
import kotlinx.coroutines.CoroutineScope
import placeholder.EmptyItem

/**
 * A CommonAdapter fed by paging events: a refresh replaces the rows, a next page is appended, and
 * the status row tells whether more can be loaded.
 */
class PageAdapter(scope: CoroutineScope) : CommonAdapter(scope) {

    /** The list the adapter is attached to, null while detached. */
    val parentView: View?
        get() = recyclerView

    fun applyResult(event: PageEvent<*>) {
        when (event) {
            is PageEvent.Success -> {
                val page = (event.data as? LoadListProvider)?.getLoadList() ?: emptyList()
                // A refresh (Finished) replaces the rows; a next page (Idle) is appended.
                val append = event.extra.opt is LoadState.Idle
                val rows = if (append) differ.currentList.filter { it !== com.ralveza.commonadapter.base.EmptyItemBean } + page else page
                if (rows.isEmpty()) {
                    setLoadStatus(LoadStatus.StationType(EmptyItem("— 暂无数据 —")))
                    return
                }
                // A next page that reports a failure status is the last one.
                val noMore = event.extra.status is PageStatus.Failure || (append && page.isEmpty())
                setLoadStatus(if (noMore) LoadStatus.OrderType else LoadStatus.AppointmentType)
                submitList(rows, true)
            }

            is PageEvent.Error -> {
                if (differ.currentList.none { it !== com.ralveza.commonadapter.base.EmptyItemBean }) {
                    setLoadStatus(LoadStatus.StationType(EmptyItem(event.t.message ?: "")))
                } else {
                    setLoadStatus(LoadStatus.AppointmentType)
                }
            }

            is PageEvent.Loading -> {}
        }
    }
}
