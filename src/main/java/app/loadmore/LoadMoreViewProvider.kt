package app.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Supplies the LoadMoreViewFactory that an adapter uses for its footer.
 */
interface LoadMoreViewProvider {

    /**
     * Provide a [LoadMoreViewFactory] instance
     *
     * @param adapter [BaseQuickAdapter] instance
     * @return LoadMoreViewFactory
     */
    fun createLoadMoreView(adapter: BaseQuickAdapter<*, *>): LoadMoreViewFactory
}
