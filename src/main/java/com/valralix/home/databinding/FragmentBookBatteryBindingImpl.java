/*
 * Builds FragmentBookBatteryBinding from an inflated fragment_book_battery. mapBindings fills a
 * five-slot array with the root in slot 0 and the three id-tagged views at the slots listed in
 * sViewsWithIds. Those slots are cast into the base constructor in its parameter order. The
 * constructor then tags root with this binding and marks everything dirty. setVariable and
 * onFieldChange always return false, and executeBindings only clears mDirtyFlags.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;

public class FragmentBookBatteryBindingImpl extends FragmentBookBatteryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_station_battery goes to slot 2, tv_confirm to slot 3 and recycler_view to slot 4.
        sViewsWithIds.put(R.id.tv_station_battery, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentBookBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, up to the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentBookBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order has to match the base parameters: root refresh layout, station
        // battery text, confirm text, list. Both text views have the same type, so swapping them
        // compiles.
        super(bindingComponent, root, 0, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // -1L at construction is replaced by 1L here, which still reads as pending until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
