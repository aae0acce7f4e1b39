/*
 * Binds the plate-info layout's views to typed references. A static table gives each view id a
 * slot, and the constructor has mapBindings fill an array of those slots, which it then passes to
 * the parent in a fixed order before marking itself dirty. setVariable accepts only variable id 1,
 * and executeBindings only clears the dirty flags, so no view content is set here.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.mine.R;

public class ActivityPlateInfoBindingImpl extends ActivityPlateInfoBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so six ids
     * give an array of size 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.ll_plate_number, 2);
        sViewsWithIds.put(R.id.tv_bind_info, 3);
        sViewsWithIds.put(R.id.tv_plate_number, 4);
        sViewsWithIds.put(R.id.iv_car, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    public ActivityPlateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPlateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot in sViewsWithIds: iv_car is put at 5, so bindings[5]
        // is the image view passed first, and ll_plate_number at 2 becomes the second argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Only id 1 returns true; any other id, say 2, returns false and changes nothing. A
        // non-null value of another type makes the cast throw ClassCastException, while null
        // passes the cast.
        if (1 == variableId) {
            // the view model is accepted but no expression binds to it
            com.valralix.mine.ui.viewmodel.PlateNumberInfoVM viewModel = (com.valralix.mine.ui.viewmodel.PlateNumberInfoVM) variable;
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
