/*
 * Builds ActivityStationMapBinding from an inflated activity_station_map. The public constructor
 * has mapBindings collect the views of root into a two-slot array, using the slots listed in
 * sViewsWithIds. Slot 1 is handed to the base class as the map, and root is tagged with this
 * binding. The layout has no variables or observed fields, so rebinds do nothing but clear
 * mDirtyFlags.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;

public class ActivityStationMapBindingImpl extends ActivityStationMapBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 belongs to the root view, so the map takes slot 1.
        sViewsWithIds.put(R.id.map, 1);
    }

    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityStationMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 for the root and slot 1 for the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityStationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.amap.api.maps.MapView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Clearing the root's tag first and then storing this binding as the root tag lets the
        // binding be looked up later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit marks the whole binding dirty; requestRebind then asks
            // ViewDataBinding to run executeBindings later.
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
        // The layout declares no variables, so every id is refused.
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
