/*
 * Turns the inflated, read-only feedback detail layout into typed view references. Sixteen IDs map
 * to slots 1 to 16, mapBindings collects the views into a 17-slot array, and the private
 * constructor casts each slot to its widget type and hands it to the parent binding. There are no
 * binding expressions, so invalidateAll, executeBindings and hasPendingBindings only set, clear
 * and test a dirty flag under this instance's lock. setVariable recognises only variable ID 1.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.FeedbackDetailVm;

public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding  {

    /**
     * Here the title view takes slot 1, so bindings[1] is cast to TitleView and passed third.
     * tv_phone takes slot 16, which the constructor casts to TextView. Changing a slot number here
     * needs the matching index changed below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_suggest_type_desc, 2);
        sViewsWithIds.put(R.id.cb_suggest, 3);
        sViewsWithIds.put(R.id.tv_suggest_desc, 4);
        sViewsWithIds.put(R.id.cb_complain, 5);
        sViewsWithIds.put(R.id.tv_complain_desc, 6);
        sViewsWithIds.put(R.id.tv_feedback_desc, 7);
        sViewsWithIds.put(R.id.tv_feedback, 8);
        sViewsWithIds.put(R.id.tv_station_desc, 9);
        sViewsWithIds.put(R.id.tv_station, 10);
        sViewsWithIds.put(R.id.tv_order_desc, 11);
        sViewsWithIds.put(R.id.tv_order, 12);
        sViewsWithIds.put(R.id.tv_appointment_desc, 13);
        sViewsWithIds.put(R.id.tv_appointment, 14);
        sViewsWithIds.put(R.id.tv_phone_desc, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
    }

    public ActivityFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers the root at index 0 plus the 16 IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TitleView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is expected to be a LinearLayout, or the cast above throws. After its tag is
        // cleared, setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag guarded by this lock is the same one executeBindings clears, so
                // hasPendingBindings is true from here until that call.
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
        // Any other ID returns false. A non-null object of the wrong type throws
        // ClassCastException, while null passes the cast.
        if (1 == variableId) {
            // the view model is only type-checked; the layout binds no expressions
            FeedbackDetailVm vm = (FeedbackDetailVm) variable;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
