/*
 * Builds the unbind-plate binding from an inflated view tree. A static table maps five view ids to
 * slots 1 to 5, mapBindings fills a six-slot array with the root in slot 0, and the constructor
 * casts each slot to its field type. The rest of the class only tracks one dirty flag, since the
 * layout declares no variables or observed fields.
 */
package com.valralix.bsm.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.R;

public class ActivityUnbindPlateBindingImpl extends ActivityUnbindPlateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_sms_code, 3);
        // The view with id tv_get_sms lands in slot 4, which the constructor casts to
        // CountdownView for countdownView. A view of any other type in that slot would fail the
        // cast.
        sViewsWithIds.put(R.id.tv_get_sms, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityUnbindPlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityUnbindPlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (com.xw.repo.XEditText) bindings[2], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (com.valralix.bsm.common.ui.view.CountdownView) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Nothing is bound, so a rebind only clears the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
