// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): BaseBinderAdapter, only the members this app calls.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Rows of any class: each item's class picks the BaseItemBinder registered for it; the view type is the binder's index. */
public class BaseBinderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private final Map<Class<?>, Integer> typeOfClass = new HashMap<>();
    private final List<BaseItemBinder<Object, BaseViewHolder>> binders = new ArrayList<>();

    public BaseBinderAdapter(@Nullable List<Object> list) {
        super(0, list);
    }

    public BaseBinderAdapter() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    public <T> BaseBinderAdapter addItemBinder(@NonNull Class<T> clazz, @NonNull BaseItemBinder<T, ?> binder) {
        binder.attach(this);
        typeOfClass.put(clazz, binders.size());
        binders.add((BaseItemBinder<Object, BaseViewHolder>) (BaseItemBinder<?, ?>) binder);
        return this;
    }

    @NonNull
    public BaseItemBinder<Object, BaseViewHolder> getItemBinder(int viewType) {
        BaseItemBinder<Object, BaseViewHolder> binder = getItemBinderOrNull(viewType);
        if (binder == null) {
            throw new IllegalStateException("No binder for view type " + viewType);
        }
        return binder;
    }

    @Nullable
    public BaseItemBinder<Object, BaseViewHolder> getItemBinderOrNull(int viewType) {
        return viewType >= 0 && viewType < binders.size() ? binders.get(viewType) : null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        Class<?> type = getData().get(position).getClass();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Integer viewType = typeOfClass.get(c);
            if (viewType != null) {
                return viewType;
            }
        }
        throw new IllegalStateException("No binder added for " + type.getName());
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getItemBinder(viewType).onCreateViewHolder(parent, viewType);
    }

    /**
     * Only convert is forwarded; the library also routes row and child clicks to the binder's
     * onClick and onChildClick, which this stub never calls.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        getItemBinder(holder.getItemViewType()).convert(holder, item);
    }
}
