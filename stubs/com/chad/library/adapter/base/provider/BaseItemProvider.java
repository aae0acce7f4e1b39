// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): BaseItemProvider, one row type of BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {

    private BaseProviderMultiAdapter<T> adapter;

    /** The view type this provider draws. */
    public abstract int getItemViewType();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    /** Called by BaseProviderMultiAdapter.addItemProvider. */
    public void setAdapter(@NonNull BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public BaseProviderMultiAdapter<T> getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("This provider has not been added to an adapter");
        }
        return adapter;
    }

    @NonNull
    public Context getContext() {
        return getAdapter().getContext();
    }
}
