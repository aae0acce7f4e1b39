/*
 * Concrete binding that maps a RelativeLayout root and three child views into slots and tracks
 * rebinds with one dirty-flag word. The constructor fills a four-slot array through mapBindings,
 * passes slots 3, 2 and 1 to the superclass, and marks everything dirty so a rebind is requested
 * at once. executeBindings then only clears the flag, because no view properties are bound.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.ui.viewmodel.SelectLoginVM;

public class ActivitySelectLoginBindingImpl extends ActivitySelectLoginBinding{

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bitmask of pending changes: -1 while construction runs, 2 after invalidateAll, and 0 once
     * executeBindings runs. hasPendingBindings reports any nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    static {
        // mapBindings looks these keys up as view ids, and each value is the array slot the
        // matching view lands in. This one goes to slot 1, which the constructor passes as
        // secondTextView.
        viewIdMap.put(2131231539, 1);
        viewIdMap.put(2131231506, 2);
        viewIdMap.put(2131231026, 3);
    }

    public ActivitySelectLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivitySelectLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and returns true. The cast throws ClassCastException for
        // any other type, while null passes.
        if (1 == variableId) {
            SelectLoginVM viewModel = (SelectLoginVM) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
