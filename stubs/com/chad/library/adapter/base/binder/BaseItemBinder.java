// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): BaseItemBinder, the per-class row binder of BaseBinderAdapter.
package com.chad.library.adapter.base.binder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseItemBinder<T, VH extends BaseViewHolder> {

    BaseBinderAdapter adapter;

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void convert(@NonNull VH holder, T data);

    @NonNull
    public BaseBinderAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("This binder has not been added to a BaseBinderAdapter");
        }
        return adapter;
    }

    /** Called by BaseBinderAdapter.addItemBinder. */
    public void attach(@NonNull BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public List<Object> getData() {
        return getAdapter().getData();
    }

    @NonNull
    public Context getContext() {
        return getAdapter().getContext();
    }
}
