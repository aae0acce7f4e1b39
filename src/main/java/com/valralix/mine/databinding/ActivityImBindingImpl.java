/*
 * Binds the IM layout. Ten IDs map to slots 1 to 10, mapBindings gathers the views into an 11-slot
 * array with the root at index 0, and the private constructor casts each slot into the parent's
 * constructor order. No expressions are bound, so the rebind cycle only sets and clears a dirty
 * flag. setVariable accepts an IMVM, or null, as variable ID 1.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.DrawableTextView;
import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.IMVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityImBindingImpl extends ActivityImBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // For example, edt_text takes slot 5, and bindings[5] is cast to AppCompatEditText and
        // passed second. bottom_sheet takes slot 7 and becomes the first argument as a
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.edt_text, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.bottom_sheet, 7);
        sViewsWithIds.put(R.id.tv_image, 8);
        sViewsWithIds.put(R.id.tv_camera, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
    }

    public ActivityImBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers the ten mapped IDs and the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityImBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (AppCompatEditText) bindings[5]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (DrawableTextView) bindings[10]
            , (DrawableTextView) bindings[9]
            , (DrawableTextView) bindings[8]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root at index 0 is cast to LinearLayout, the same type as the bottom sheet in slot
        // 7. This binding is then stored on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a pending rebind until executeBindings clears the flags under the
                // same lock.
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
        // The method returns true only for ID 1. Other IDs leave the binding untouched and return
        // false.
        if (1 == variableId) {
            // the view model is only type-checked; the layout binds no expressions
            IMVM imvm = (IMVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
