package app.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Creates the DragAdapterHelper bound to the given adapter.
 */
interface LoadMoreHelperFactory {

    /**
     * Provide a [DragAdapterHelper] instance
     *
     * @param adapter [BaseQuickAdapter] instance
     * @return [DragAdapterHelper] instance
     */
    fun createLoadMoreView(adapter: BaseQuickAdapter<*, *>): DragAdapterHelper
}
