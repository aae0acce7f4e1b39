/*
 * Extension that builds a new LoadMoreHelper for the adapter; the receiver is not used.
 */
@file:JvmName("LoadMoreHelperKt")

package app.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

fun LoadMoreHelperProvider.createLoadMoreHelper(adapter: BaseQuickAdapter<*, *>): LoadMoreHelper =
    LoadMoreHelper(adapter)
