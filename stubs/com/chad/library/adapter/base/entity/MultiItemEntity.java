// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): items of a BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type, registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
