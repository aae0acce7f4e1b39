/*
 * Builds the bind-plate binding from an inflated view tree. A static table maps each view id to a
 * slot, mapBindings fills an eleven-slot array from the tree, and the private constructor casts
 * slots 1 to 10 into the parent's fields. The layout declares no variables and no observed fields,
 * so the only binding work is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.valralix.bsm.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.R;

public class ActivityBindPlateBindingImpl extends ActivityBindPlateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 holds the root view. For example, R.id.plateChar3
        // goes to slot 3, which the constructor casts to NumberplateEditText for plateChar3.
        sViewsWithIds.put(R.id.plateChar1, 1);
        sViewsWithIds.put(R.id.plateChar2, 2);
        sViewsWithIds.put(R.id.plateChar3, 3);
        sViewsWithIds.put(R.id.plateChar4, 4);
        sViewsWithIds.put(R.id.plateChar5, 5);
        sViewsWithIds.put(R.id.plateChar6, 6);
        sViewsWithIds.put(R.id.plateChar7, 7);
        sViewsWithIds.put(R.id.plateChar8, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
        sViewsWithIds.put(R.id.plate_keyboard, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ActivityBindPlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityBindPlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[1], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[2], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[3], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[4], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[5], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[6], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[7], (com.valralix.bsm.common.ui.view.NumberplateEditText) bindings[8], (android.widget.TextView) bindings[9], (com.valralix.bsm.common.ui.view.PlateNumberView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
