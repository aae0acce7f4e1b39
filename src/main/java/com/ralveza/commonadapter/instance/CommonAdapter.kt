/*
 * Adds load-more triggering, a separate single-row status adapter and an empty placeholder row to
 * BaseAdapter. Binding the row at the trigger position asks loadMoreBuilder to load more, and
 * submitList wraps the callback in LoadMoreSubmit when diffing. setLoadStatus notifies
 * statusAdapter that its row appears, changes or vanishes. Attaching and detaching register and
 * unregister the builder's scroll listener.
 */
package com.ralveza.commonadapter.instance

import androidx.recyclerview.widget.RecyclerView
import callback.LoadMoreSubmit
import com.ralveza.commonadapter.base.CommonVh
import com.ralveza.commonadapter.base.EmptyItemBean
import com.ralveza.commonadapter.base.LoadMoreBuilder
import kotlinx.coroutines.CoroutineScope
import adapter.item.LoadStatus
import util.ClassListUtils

open class CommonAdapter(scope: CoroutineScope) : BaseAdapter(scope) {

    var loadMoreBuilder: LoadMoreBuilder? = null
    var statusAdapter: LoadStatusAdapter? = null
    var recyclerView: RecyclerView? = null

    override fun onBindViewHolder(holder: CommonVh, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val builder = loadMoreBuilder ?: return
        val itemCount = itemCount
        // With 20 items and preloadCount 3 the trigger is position 16; the clamp at 0 makes a very
        // short list trigger on its first row.
        val triggerPos = (itemCount - 1 - builder.preloadCount).coerceAtLeast(0)
        // Loading is requested only when the list has more than minItems rows and builder.state is
        // non-zero.
        if (position != triggerPos || itemCount <= builder.minItems) {
            return
        }
        if (builder.state != 0) {
            builder.onLoadMore()
        }
    }

    override fun submitList(commitList: List<Any>, useDiff: Boolean, callback: Runnable?) {
        val builder = loadMoreBuilder
        if (builder != null && useDiff) {
            super.submitList(commitList, useDiff, LoadMoreSubmit(this, builder, callback))
        } else {
            super.submitList(commitList, useDiff, callback)
        }
    }

    fun removeEmptyItem() {
        val element = differ.currentList.getOrNull(0)
        if (element is EmptyItemBean) {
            val firstItem = differ.currentList.getOrNull(0)
            if (firstItem != null) {
                differ.currentList.remove(firstItem)
                // The list is edited directly without a diff, so only this single removal is
                // reported.
                differ.updateCallback.onRemoved(0, 1)
            }
        }
    }

    fun setLoadStatus(status: LoadStatus) {
        statusAdapter?.let { adapter ->
            val before = adapter.shouldShow(adapter.status)
            val after = adapter.shouldShow(status)
            when {
                before && !after -> adapter.notifyItemRemoved(0)
                after && !before -> adapter.notifyItemInserted(0)
                before && after -> adapter.notifyItemChanged(0)
            }
            adapter.status = status
        }
        // Only a StationType status with a registered StationType proxy replaces all rows with the
        // single empty placeholder.
        if ((statusAdapter?.proxies?.containsKey(LoadStatus.StationType::class.java)
                ?: false) && status is LoadStatus.StationType
        ) {
            val empty = ClassListUtils.singletonList(EmptyItemBean)
            submitList(empty, false)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView){
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        loadMoreBuilder?.let {
            recyclerView.addOnScrollListener(it.scrollListener)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView){
        super.onDetachedFromRecyclerView(recyclerView)
        loadMoreBuilder?.let {
            recyclerView.removeOnScrollListener(it.scrollListener)
        }
        this.recyclerView = null
    }
}
