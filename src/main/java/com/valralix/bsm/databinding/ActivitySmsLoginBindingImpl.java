/*
 * Concrete binding for the SMS login layout. mapBindings gathers fifteen views into an array in
 * which the constructor treats slot 0 as the root RelativeLayout, and slots 1 to 14 follow
 * viewIdMap. The constructor casts those slots into the superclass argument order, clears the
 * root's tag, registers itself on the root, and calls invalidateAll, which sets dirtyFlags to 2
 * and asks for a rebind. executeBindings only zeroes the flags, and onFieldChange returns false,
 * so no model field drives the views.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.SmsLoginVM;
import com.xw.repo.XEditText;

public class ActivitySmsLoginBindingImpl extends ActivitySmsLoginBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 with every bit set. While it is nonzero, hasPendingBindings returns true, and
     * only executeBindings brings it back to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131231392, 1);
        viewIdMap.put(2131230932, 2);
        viewIdMap.put(2131231104, 3);
        viewIdMap.put(2131230950, 4);
        viewIdMap.put(2131231491, 5);
        viewIdMap.put(2131231421, 6);
        viewIdMap.put(2131231453, 7);
        viewIdMap.put(2131231102, 8);
        viewIdMap.put(2131230848, 9);
        viewIdMap.put(2131231048, 10);
        viewIdMap.put(2131231219, 11);
        viewIdMap.put(2131231532, 12);
        viewIdMap.put(2131231220, 13);
        viewIdMap.put(2131231591, 14);
    }


    public ActivitySmsLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 must be at least one more than the highest slot in viewIdMap, which is
        // 14, because the array is indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private ActivitySmsLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to the login argument, which becomes the textView field. Slot 11 fills the
        // textView parameter, which is not stored.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[9], (XEditText) bindings[2], (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[10],
                (RelativeLayout) bindings[8], (LinearLayout) bindings[3], (TextView) bindings[11], (TextView) bindings[13],
                (TitleView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (CountdownView) bindings[5],
                (TextView) bindings[12], (TextView) bindings[14]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            SmsLoginVM viewModel = (SmsLoginVM) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
