/*
 * Concrete binding for the password-setting layout. mapBindings collects the root plus eight child
 * views into a nine-slot array, and the constructor casts the slots to their widget types before
 * passing them to the superclass fields. Pending-bind state lives in one dirtyFlags word: the
 * constructor sets it to 2 through invalidateAll and requests a rebind, and executeBindings resets
 * it to 0 without touching any view. A SetPWDVM can be offered as variable 1, but none of its
 * fields are observed.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.loader.R;

import com.valralix.bsm.common.ui.view.ClearEditText;
import com.valralix.bsm.common.ui.view.PasswordEditText;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.SetPWDVM;

public class ActivitySetPwdactivityBindingImpl extends ActivitySetPwdactivityBinding{

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131231392, 1);
        viewIdMap.put(2131231368, 2);
        viewIdMap.put(2131230936, 3);
        viewIdMap.put(2131231546, 4);
        // Slot 5 is keyed by the text2 id from the imported androidx.loader R class rather than by
        // a literal, and that view becomes secondTextView.
        viewIdMap.put(R.id.text2, 5);
        viewIdMap.put(2131230947, 6);
        viewIdMap.put(2131230948, 7);
        viewIdMap.put(2131231453, 8);
    }


    public ActivitySetPwdactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ActivitySetPwdactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the slots here does not follow their numbers: slot 6 feeds
        // oldPasswordEditText and slot 4 feeds fourthTextView. Any change to viewIdMap means
        // rechecking these casts.
        super(bindingComponent, root, 0,
                (ClearEditText) bindings[3], (PasswordEditText) bindings[6], (PasswordEditText) bindings[7],
                (TextView) bindings[2], (TextView) bindings[5], (TitleView) bindings[1], (TextView) bindings[8],
                (TextView) bindings[4]);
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
            SetPWDVM viewModel = (SetPWDVM) variable;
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
