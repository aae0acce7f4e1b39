// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): marker for adapters with a load-more row.
package com.chad.library.adapter.base.module;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {
    /** Makes the module that BaseQuickAdapter.getLoadMoreModule() returns; override to customise it. */
    @NonNull
    default BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
