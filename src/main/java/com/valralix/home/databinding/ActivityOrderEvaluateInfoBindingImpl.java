/*
 * Connects the order evaluation layout to the view references declared by its superclass, without
 * evaluating any binding expression. The public constructor looks up views by id into an array,
 * and the private one casts each slot to its widget type and passes it up. Dirty state lives in
 * mDirtyFlags, and each access to it is guarded by the instance lock: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.home.ui.viewmodel.OrderEvaluateInfoVM;

public class ActivityOrderEvaluateInfoBindingImpl extends ActivityOrderEvaluateInfoBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the ten ids fill slots 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.valralix.home.R.id.title_view, 1);
        sViewIds.put(com.valralix.home.R.id.card1, 2);
        sViewIds.put(com.valralix.home.R.id.tv_station, 3);
        sViewIds.put(com.valralix.home.R.id.tv_date, 4);
        sViewIds.put(com.valralix.home.R.id.icon_tag, 5);
        sViewIds.put(com.valralix.home.R.id.tv_tag, 6);
        sViewIds.put(com.valralix.home.R.id.tv_content, 7);
        sViewIds.put(com.valralix.home.R.id.rating_title, 8);
        sViewIds.put(com.valralix.home.R.id.rating_bar, 9);
        sViewIds.put(com.valralix.home.R.id.tv_evaluate, 10);
    }

    public ActivityOrderEvaluateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, one more than the highest slot. mapBindings places each view
        // with a listed id at its slot, so tv_station ends up in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private ActivityOrderEvaluateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: card1 comes first from
        // bindings[2], then iconTag from bindings[5]. A slot holding another widget type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.valralix.bsm.common.ui.widget.RatingBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, so the fields and root tag are in place before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. This replaces the all-ones starting
                // value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers means a concurrent invalidateAll or
            // executeBindings is never seen half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, returning true. A null or OrderEvaluateInfoVM value passes the
        // cast, and any other type throws ClassCastException.
        if (1 == variableId) {
            // no binding expression uses the view model; only its type is checked
            OrderEvaluateInfoVM viewModel = (OrderEvaluateInfoVM) variable;
        }
        else {
            // Other ids return false, so the caller learns this layout has no variable with that
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (localFieldCount is 0), so a change notification never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state so hasPendingBindings returns false. No view is updated
            // because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
