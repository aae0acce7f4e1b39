// Stand-in for hongyang's flowlayout (com.zhy:flowlayout-lib, not served by Maven Central): TagFlowLayout, only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter. Tapping a tag toggles its checked state (at most
 * maxSelectCount tags checked; 1 moves the check, -1 is unlimited, 0 disables checking) and then
 * calls the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only the superclass, so a max_select set in XML is ignored and the
     * limit stays -1 (unlimited) until setMaxSelectCount is called, unlike the library, which
     * reads it from the layout.
     */
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * This only stores the limit: tags already checked stay checked even when there are more of
     * them than the new count, whereas the library's method clears the checked set in that case.
     */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        selected.clear();
        rebuild();
    }

    /**
     * No instance state is saved or restored here, so the checked set is lost when the view is
     * recreated, unlike the library's TagFlowLayout, which keeps the checked positions across
     * recreation.
     */
    @Override
    public void onChanged() {
        selected.clear();
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        TagAdapter tags = adapter;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < tags.getCount(); i++) {
            Object item = tags.getItem(i);
            View tagView = tags.getView(this, i, item);
            TagView frame = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams given = tagView.getLayoutParams();
            MarginLayoutParams params;
            if (given instanceof MarginLayoutParams) {
                params = new MarginLayoutParams((MarginLayoutParams) given);
            } else {
                params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
            }
            frame.setLayoutParams(params);
            tagView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.addView(tagView);
            addView(frame);
            if (tags.getPreCheckedList().contains(i) || tags.setSelected(i, item)) {
                setChecked(frame, i, true);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                toggle(frame, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(frame, position, this);
                }
            });
        }
    }

    private void toggle(TagView frame, int position) {
        if (frame.isChecked()) {
            setChecked(frame, position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            setChecked((TagView) getChildAt(previous), previous, false);
            setChecked(frame, position, true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            setChecked(frame, position, true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
    }

    private void setChecked(TagView frame, int position, boolean checked) {
        frame.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, frame.getTagView());
        } else {
            selected.remove(position);
            adapter.unSelected(position, frame.getTagView());
        }
    }
}
