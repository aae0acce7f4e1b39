// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): BaseQuickAdapter, only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A RecyclerView adapter over a data list: rows are inflated from one layout and bound by
 * {@link #convert}. Adapter positions are: the data rows, then the footer row (if any footer
 * view was added), then the load-more row (if its module is enabled). While the data list is
 * empty and an empty view is set, only the empty row is shown (plus the footer row when
 * footerWithEmptyEnable is set).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    @LayoutRes
    private final int layoutResId;
    private List<T> data;

    private boolean footerWithEmptyEnable = false;
    private boolean useEmpty = true;

    /** The RecyclerView this adapter is attached to, or null. */
    @Nullable
    public RecyclerView mRecyclerView;
    private Context context;

    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private int pendingEmptyLayoutId = 0;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final Set<RecyclerView.ViewHolder> itemClickWired = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<RecyclerView.ViewHolder> childClickWired = Collections.newSetFromMap(new WeakHashMap<>());

    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data item to its row. */
    protected abstract void convert(@NonNull VH holder, T item);

    // ---------------------------------------------------------------- data

    /** The live data list; changing it needs a notify call afterwards. */
    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Nullable
    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Index of the item in the data list, -1 if absent or null. */
    public int getItemPosition(@Nullable T item) {
        return item != null ? data.indexOf(item) : -1;
    }

    /** Replaces the content of the current data list (the list object is kept) and redraws. */
    public void setList(@Nullable Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
        if (loadMoreModule != null) {
            loadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    /** Makes the given list the adapter's data list (no copy) and redraws. */
    public void setNewInstance(@Nullable List<T> list) {
        data = list != null ? list : new ArrayList<>();
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
        if (loadMoreModule != null) {
            loadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    public void addData(@NonNull T item) {
        addData(data.size(), item);
    }

    public void addData(int position, @NonNull T item) {
        boolean emptyShown = hasEmptyView();
        data.add(position, item);
        if (emptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void addData(@NonNull Collection<? extends T> items) {
        boolean emptyShown = hasEmptyView();
        int start = data.size();
        data.addAll(items);
        if (emptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (hasEmptyView()) {
            notifyDataSetChanged();
        } else {
            // Only the removal is notified; the library also notifies the rows after it as
            // changed, so they rebind with their new positions.
            notifyItemRemoved(position);
        }
    }

    // ---------------------------------------------------------------- context

    @NonNull
    public Context getContext() {
        if (mRecyclerView != null) {
            return mRecyclerView.getContext();
        }
        if (context == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView yet");
        }
        return context;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        if (mRecyclerView == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView");
        }
        return mRecyclerView;
    }

    @Nullable
    public RecyclerView getRecyclerViewOrNull() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        context = recyclerView.getContext();
        if (pendingEmptyLayoutId != 0) {
            int id = pendingEmptyLayoutId;
            pendingEmptyLayoutId = 0;
            setEmptyView(id);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Footer, empty and load-more rows take the whole row.
                    return isFixedViewType(getItemViewType(position))
                            ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    // ---------------------------------------------------------------- rows

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW;
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            return (footerWithEmptyEnable && hasFooterLayout()) ? 2 : 1;
        }
        int count = data.size();
        if (hasFooterLayout()) {
            count++;
        }
        if (loadMoreModule != null && loadMoreModule.hasLoadMoreView()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return position == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        int size = data.size();
        if (position < size) {
            return getDefItemViewType(position);
        }
        if (position == size && hasFooterLayout()) {
            return FOOTER_VIEW;
        }
        return LOAD_MORE_VIEW;
    }

    /** View type of the data row at this data position; 0 for single-layout adapters. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        switch (viewType) {
            case EMPTY_VIEW:
                return createBaseViewHolder(detached(emptyLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detached(footerLayout));
            case LOAD_MORE_VIEW:
                return createBaseViewHolder(getLoadMoreModule().createLoadMoreView(parent));
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    @NonNull
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    /** Hook called once per created data-row holder. */
    protected void onItemViewHolderCreated(@NonNull VH viewHolder, int viewType) {
    }

    @NonNull
    protected VH createBaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Builds the holder; a BaseViewHolder subclass named as VH is made through its (View) constructor. */
    @NonNull
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        Class<?> holderClass = holderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // Only a (View) constructor is tried, so a non-static inner holder class ends as a
                // plain BaseViewHolder; the library builds such classes by also passing the
                // adapter as the outer instance.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(view);
            } catch (ReflectiveOperationException ignored) {
                // fall back to the plain holder
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    @Nullable
    private static Class<?> holderClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position);
        }
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                getLoadMoreModule().convertLoadMoreView(holder);
                return;
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                return;
            default:
                // Listeners are installed here at bind time; the library installs them once in
                // onCreateViewHolder, so there a listener set after holders exist misses those
                // holders, while here it reaches them on their next bind.
                wireClicks(holder);
                convert(holder, getItem(position));
        }
    }

    /** Installs the item and child click listeners once per holder, once a listener is set. */
    private void wireClicks(VH holder) {
        if (onItemClickListener != null && itemClickWired.add(holder)) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setOnItemClick(v, position);
                }
            });
        }
        if (onItemChildClickListener != null && !childClickViewIds.isEmpty() && childClickWired.add(holder)) {
            for (int id : childClickViewIds) {
                View child = holder.getViewOrNull(id);
                if (child == null) {
                    continue;
                }
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        setOnItemChildClick(v, position);
                    }
                });
            }
        }
    }

    // ---------------------------------------------------------------- clicks

    /** Delivers an item click; subclasses may override to react first. */
    public void setOnItemClick(@NonNull View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    public void setOnItemChildClick(@NonNull View v, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, v, position);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Child views (by id) whose clicks go to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    @NonNull
    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    // ---------------------------------------------------------------- header (this app adds none)

    public boolean hasHeaderLayout() {
        // Always false here, as the stub cannot add a header; in the library a header row comes
        // before the data rows and shifts each data row's adapter position by the header count.
        return false;
    }

    public int getHeaderLayoutCount() {
        // Fixed at 0, so positions in this stub never need a header offset.
        return 0;
    }

    // ---------------------------------------------------------------- footer

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    @Nullable
    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /** Adapter position of the footer row, -1 when it is not shown. */
    private int footerPosition() {
        if (hasEmptyView()) {
            return footerWithEmptyEnable ? 1 : -1;
        }
        return data.size();
    }

    public int addFooterView(@NonNull View view) {
        return addFooterView(view, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(@NonNull View view, int index) {
        return addFooterView(view, index, LinearLayout.VERTICAL);
    }

    /** Adds the view to the footer row at index (appended when out of range); returns its index. */
    public int addFooterView(@NonNull View view, int index, int orientation) {
        boolean had = hasFooterLayout();
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(orientation);
            footerLayout.setLayoutParams(orientation == LinearLayout.VERTICAL
                    ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View child = detached(view);
        int count = footerLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        footerLayout.addView(child, index);
        if (!had) {
            int position = footerPosition();
            if (position >= 0) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    public int setFooterView(@NonNull View view) {
        return setFooterView(view, 0, LinearLayout.VERTICAL);
    }

    public int setFooterView(@NonNull View view, int index) {
        return setFooterView(view, index, LinearLayout.VERTICAL);
    }

    /** Puts the view at index of the footer row, replacing the view there; adds it if there is none. */
    public int setFooterView(@NonNull View view, int index, int orientation) {
        if (footerLayout == null || footerLayout.getChildCount() <= index) {
            return addFooterView(view, index, orientation);
        }
        if (footerLayout.getChildAt(index) != view) {
            footerLayout.removeViewAt(index);
            footerLayout.addView(detached(view), index);
        }
        return index;
    }

    public void removeFooterView(@NonNull View view) {
        if (!hasFooterLayout()) {
            return;
        }
        int position = footerPosition();
        footerLayout.removeView(view);
        if (footerLayout.getChildCount() == 0 && position >= 0) {
            notifyItemRemoved(position);
        }
    }

    public void removeAllFooterView() {
        if (!hasFooterLayout()) {
            return;
        }
        int position = footerPosition();
        footerLayout.removeAllViews();
        if (position >= 0) {
            notifyItemRemoved(position);
        }
    }

    /** Whether the footer row stays visible while the empty view is shown. */
    public boolean getFooterWithEmptyEnable() {
        return footerWithEmptyEnable;
    }

    public void setFooterWithEmptyEnable(boolean enable) {
        footerWithEmptyEnable = enable;
    }

    // ---------------------------------------------------------------- empty view

    /** True while the empty view is what the list shows (a view is set, allowed, and there is no data). */
    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && useEmpty && data.isEmpty();
    }

    public boolean isUseEmpty() {
        return useEmpty;
    }

    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
    }

    @Nullable
    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    /** Inflates the layout as the empty view; before the adapter is attached the inflation waits until it is. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        // The library ignores this call while no RecyclerView is attached; this stub keeps the id
        // and inflates it in onAttachedToRecyclerView.
        if (mRecyclerView == null) {
            pendingEmptyLayoutId = layoutResId;
            return;
        }
        // RecyclerView can only make layout params once it has a LayoutManager.
        ViewGroup parent = mRecyclerView.getLayoutManager() != null ? mRecyclerView : new FrameLayout(mRecyclerView.getContext());
        setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, parent, false));
    }

    public void setEmptyView(@NonNull View emptyView) {
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        int width = params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        emptyLayout.removeAllViews();
        emptyLayout.addView(detached(emptyView));
        useEmpty = true;
        notifyDataSetChanged();
    }

    public void removeEmptyView() {
        if (emptyLayout != null && emptyLayout.getChildCount() > 0) {
            emptyLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- load more

    /** The load-more module of this adapter, made on first use (from LoadMoreModule.addLoadMoreModule when implemented). */
    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        // The library makes the module in its constructor for adapters implementing LoadMoreModule
        // and throws here for others; this stub makes it on first call, gives other adapters a
        // plain module, and until then shows no load-more row.
        if (loadMoreModule == null) {
            loadMoreModule = this instanceof LoadMoreModule
                    ? ((LoadMoreModule) this).addLoadMoreModule(this)
                    : new BaseLoadMoreModule(this);
        }
        return loadMoreModule;
    }
}
