/*
 * Backs the route navigation layout, whose root is a FrameLayout holding one button, and binds no
 * values to it. The public constructor maps views into a two-slot array, and the private one
 * passes the button up. mDirtyFlags, guarded by the instance lock, records whether a rebind is
 * pending between invalidateAll and executeBindings.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.home.ui.viewmodel.RouteNavVm;

public class ActivityRouteNavBindingImpl extends ActivityRouteNavBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // btn goes to slot 1 and slot 0 is the root, hence the array length of 2 below.
        sViewIds.put(com.valralix.home.R.id.btn, 1);
    }

    public ActivityRouteNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private ActivityRouteNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requested last so the root tag is set before any rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings resets it to
                // 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 takes null or a RouteNavVm and returns true; another type throws
        // ClassCastException.
        if (1 == variableId) {
            // no binding expression uses the view model; only its type is checked
            RouteNavVm viewModel = (RouteNavVm) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, matching the 0 passed as
        // localFieldCount.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
