/*
 * Concrete binding for the plate-unbinding layout that resolves the root RelativeLayout and eight
 * child views through mapBindings and forwards them to the superclass. Construction leaves
 * dirtyFlags at 2 with a rebind requested, and executeBindings sets it back to 0. setVariable
 * recognises only id 1, for an UnbindPlateVM, and no views are updated from model data.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;
import com.xw.repo.XEditText;

public class ActivityUnbindingPlateBindingImpl extends ActivityUnbindingPlateBinding{

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Each value is a slot in the nine-element array from mapBindings, and ids not listed here
        // are not captured. The constructor treats slot 0 as the root RelativeLayout.
        viewIdMap.put(2131231392, 1);
        viewIdMap.put(2131231513, 2);
        viewIdMap.put(2131231100, 3);
        viewIdMap.put(2131230932, 4);
        viewIdMap.put(2131231104, 5);
        viewIdMap.put(2131230950, 6);
        viewIdMap.put(2131231491, 7);
        viewIdMap.put(2131231453, 8);
    }


    public ActivityUnbindingPlateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ActivityUnbindingPlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (XEditText) bindings[4], (AppCompatEditText) bindings[6],
                (LinearLayout) bindings[3], (LinearLayout) bindings[5], (TitleView) bindings[1],
                (TextView) bindings[8], (CountdownView) bindings[7], (AppCompatTextView) bindings[2]);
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
        // Returns true only for id 1. A non-UnbindPlateVM object there throws ClassCastException,
        // while a null value is accepted.
        if (1 == variableId) {
            UnbindPlateVM viewModel = (UnbindPlateVM) variable;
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
