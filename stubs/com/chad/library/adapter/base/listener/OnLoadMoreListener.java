// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): load-more callback.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
