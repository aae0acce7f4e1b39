package app.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Supplies the DragAdapterHelper that an adapter uses for its footer.
 */
interface LoadMoreViewProvider {

    /**
     * Provide a [DragAdapterHelper] instance
     *
     * @param adapter [BaseQuickAdapter] instance
     * @return DragAdapterHelper
     */
    fun createLoadMoreView(adapter: BaseQuickAdapter<*, *>): DragAdapterHelper
}
