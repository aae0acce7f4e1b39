package app.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Supplies the LoadMoreHelper that an adapter uses to page its list.
 */
interface LoadMoreHelperProvider {

    /**
     * Provide a [LoadMoreHelper] instance
     *
     * @param adapter [BaseQuickAdapter] instance
     * @return [LoadMoreHelper] instance
     */
    fun createLoadMoreHelper(adapter: BaseQuickAdapter<*, *>): LoadMoreHelper
}
