// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): child view click listener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** view is the clicked child (one of the ids given to addChildClickViewIds); position indexes the data list. */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
