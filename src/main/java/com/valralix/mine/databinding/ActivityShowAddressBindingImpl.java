/*
 * Connects the show-address layout's views to ActivityShowAddressBinding. sViewsWithIds assigns
 * slots 1 to 7, and mapBindings fills an 8-entry array whose slot 0 is the RelativeLayout root.
 * The private constructor casts each slot to the type the parent expects. After construction the
 * binding is marked dirty and a rebind is requested; executeBindings then only resets the flags.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.mine.R;

public class ActivityShowAddressBindingImpl extends ActivityShowAddressBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.rl_bottom, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_address_info, 4);
        sViewsWithIds.put(R.id.tv_navigation, 5);
        sViewsWithIds.put(R.id.iv_position, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    public ActivityShowAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor's parameters, not slot order: bindings[6]
     * (iv_position) comes first and bindings[1] (map) second, so reordering either list breaks the
     * casts.
     */
    private ActivityShowAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a nonzero flag under the lock so hasPendingBindings reports true until executeBindings
     * clears it, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for id 1, provided the value casts to ShowAddressVM; null is accepted,
        // and any other id returns false.
        if (1 == variableId) {
            // the view model is accepted but no expression binds to it
            com.valralix.mine.ui.viewmodel.ShowAddressVM viewModel = (com.valralix.mine.ui.viewmodel.ShowAddressVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags to 0 is the whole rebind: afterwards hasPendingBindings answers false and
     * no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
