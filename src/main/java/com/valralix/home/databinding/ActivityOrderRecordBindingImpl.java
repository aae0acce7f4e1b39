/*
 * Connects the order record layout to the view references of its superclass; no value is bound to
 * any view. Its views include a CardView, two RecyclerViews, a SmartRefreshLayout and several
 * TextViews. They are collected by id into a 12-slot array, cast, and handed to the superclass
 * constructor in its parameter order. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it and schedules one, executeBindings clears it, and hasPendingBindings
 * reports it, each under the lock on this binding.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.home.ui.viewmodel.OrderRecordVM;

public class ActivityOrderRecordBindingImpl extends ActivityOrderRecordBinding {

    /**
     * Gives the slot for each view id. 0 is reserved for the root view, so the eleven ids use
     * slots 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.valralix.home.R.id.title_view, 1);
        sViewIds.put(com.valralix.home.R.id.cv_top, 2);
        sViewIds.put(com.valralix.home.R.id.tv_search, 3);
        sViewIds.put(com.valralix.home.R.id.iv_delete, 4);
        sViewIds.put(com.valralix.home.R.id.tv_time, 5);
        sViewIds.put(com.valralix.home.R.id.rv_tab, 6);
        sViewIds.put(com.valralix.home.R.id.refresh_layout, 7);
        sViewIds.put(com.valralix.home.R.id.rv_order, 8);
        sViewIds.put(com.valralix.home.R.id.tv_gather_count, 9);
        sViewIds.put(com.valralix.home.R.id.tv_gather_electricity, 10);
        sViewIds.put(com.valralix.home.R.id.tv_gather_money, 11);
    }

    public ActivityOrderRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: eleven ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIds));
    }
    private ActivityOrderRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, not slot order: the CardView from bindings[2] first,
        // then the image view from bindings[4], then the SmartRefreshLayout from bindings[7]. A
        // mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value is all hasPendingBindings checks. It stays set until
                // executeBindings runs.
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
        // Id 1 accepts null or an OrderRecordVM and returns true. Another type throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            // no binding expression uses the view model; only its type is checked
            OrderRecordVM viewModel = (OrderRecordVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered for this layout.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state; there are no view values to refresh.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
