/*
 * Wires the station battery layout, a RelativeLayout root with eleven identified views, to its
 * superclass fields, and binds no values. The public constructor collects views by id into a
 * twelve-slot array. The private one casts each slot and passes it up in parameter order, then
 * tags the root and requests the first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.home.ui.viewmodel.StationBatteryVM;

public class ActivityStationBatteryBindingImpl extends ActivityStationBatteryBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Gives each view id a slot from 1 to 11, with 0 for the root; the array below is 12 long
        // for that reason.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.valralix.home.R.id.iv_back, 1);
        sViewIds.put(com.valralix.home.R.id.card, 2);
        sViewIds.put(com.valralix.home.R.id.iv_state, 3);
        sViewIds.put(com.valralix.home.R.id.tv_state_tip, 4);
        sViewIds.put(com.valralix.home.R.id.rl_exchange, 5);
        sViewIds.put(com.valralix.home.R.id.tv_confirm, 6);
        sViewIds.put(com.valralix.home.R.id.text, 7);
        sViewIds.put(com.valralix.home.R.id.line, 8);
        sViewIds.put(com.valralix.home.R.id.recycler_view, 9);
        sViewIds.put(com.valralix.home.R.id.rl_bottom, 10);
        sViewIds.put(com.valralix.home.R.id.tv_open, 11);
    }

    public ActivityStationBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIds));
    }
    private ActivityStationBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: card from bindings[2] precedes ivBack from
        // bindings[1]. tvStateTip, the last argument, comes from bindings[4].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind once the views and root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is nonzero, which is all hasPendingBindings checks.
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
        // For id 1, a StationBatteryVM or null is cast and true is returned; a different type
        // throws ClassCastException. Other ids give false.
        if (1 == variableId) {
            // no binding expression uses the view model; only its type is checked
            StationBatteryVM viewModel = (StationBatteryVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Back to 0, so the binding reports nothing pending until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
