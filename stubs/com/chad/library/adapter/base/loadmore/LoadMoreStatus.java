// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): state of the load-more row.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
