/*
 * Turns the inflated feedback form into typed view references. The static table gives each view ID
 * a slot, mapBindings fills a 17-slot array from the root's view tree, and the private constructor
 * casts each slot and passes it to the parent binding. The layout binds no expressions, so the
 * dirty flag is only bookkeeping: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set. setVariable accepts only
 * variable ID 1.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.FeedbackVm;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Slot numbers must match the indexes the private constructor casts. For example, btn_submit
     * is slot 16, and bindings[16] is cast to TextView and passed as the first view argument. Slot
     * 0 is left for the root view, so no ID maps to it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.tv_suggest_type_desc, 2);
        sViewsWithIds.put(R.id.cb_suggest, 3);
        sViewsWithIds.put(R.id.tv_suggest_desc, 4);
        sViewsWithIds.put(R.id.cb_complain, 5);
        sViewsWithIds.put(R.id.tv_complain_desc, 6);
        sViewsWithIds.put(R.id.tv_feedback_desc, 7);
        sViewsWithIds.put(R.id.edt_feedback, 8);
        sViewsWithIds.put(R.id.tv_feedback_number, 9);
        sViewsWithIds.put(R.id.tv_station_desc, 10);
        sViewsWithIds.put(R.id.tv_station, 11);
        sViewsWithIds.put(R.id.tv_order, 12);
        sViewsWithIds.put(R.id.tv_appointment, 13);
        sViewsWithIds.put(R.id.edt_phone, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the 16 mapped IDs plus the root in slot 0. A slot whose view is not
        // found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (EditText) bindings[8]
            , (EditText) bindings[14]
            , (ScrollView) bindings[1]
            , (TitleView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The cast above throws ClassCastException if the layout's root is not a FrameLayout.
        // setRootTag then records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with the single bit 0x2 until
                // executeBindings runs and resets it to 0.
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
        if (1 == variableId) {
            // the view model is only type-checked; the layout binds no expressions
            FeedbackVm vm = (FeedbackVm) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind; the local field
        // count passed to super is 0.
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
