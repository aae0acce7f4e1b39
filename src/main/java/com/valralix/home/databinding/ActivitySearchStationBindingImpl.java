/*
 * Fills the station search binding from its layout; no binding expression is evaluated. Views are
 * collected into an eight-slot array keyed by sViewIds, cast, and handed to the superclass in
 * parameter order. The root is then tagged and a first rebind requested. mDirtyFlags, read and
 * written only under the instance lock, carries the pending-rebind state between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.home.ui.viewmodel.SearchStationVM;

public class ActivitySearchStationBindingImpl extends ActivitySearchStationBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // The seven ids take slots 1 to 7 (for example, edt_search goes to 2 and rv_station to 7);
        // slot 0 is the root.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.valralix.home.R.id.title_view, 1);
        sViewIds.put(com.valralix.home.R.id.edt_search, 2);
        sViewIds.put(com.valralix.home.R.id.iv_speak, 3);
        sViewIds.put(com.valralix.home.R.id.rl_histroy, 4);
        sViewIds.put(com.valralix.home.R.id.iv_delete, 5);
        sViewIds.put(com.valralix.home.R.id.flow_layout, 6);
        sViewIds.put(com.valralix.home.R.id.rv_station, 7);
    }

    public ActivitySearchStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private ActivitySearchStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ClearEditText from slot 2 comes first, then the TagFlowLayout from slot 6, matching
        // the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.valralix.bsm.common.ui.view.ClearEditText) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending; this value overwrites the all-ones starting
                // value.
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
        // Id 1 accepts null or a SearchStationVM and returns true; any other id returns false.
        if (1 == variableId) {
            // no binding expression uses the view model; only its type is checked
            SearchStationVM viewModel = (SearchStationVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings returns false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
