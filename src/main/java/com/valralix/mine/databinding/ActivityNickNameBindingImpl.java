/*
 * Binds the nickname layout. Five IDs take slots 1 to 5, mapBindings fills a 6-slot array with the
 * root at index 0, and the constructor casts each slot to the parent's argument types. Because
 * nothing is bound by expression, the rebind methods only set, test and clear a dirty flag.
 * setVariable accepts a NickNameVM, or null, as variable ID 1.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.bsm.common.ui.view.ClearEditText;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.NickNameVM;

public class ActivityNickNameBindingImpl extends ActivityNickNameBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // text1 takes slot 2, and bindings[2] is cast to TextView and passed as the msg argument.
        // edt_nickname takes slot 3 and is cast to ClearEditText. tv_confirm takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.edt_nickname, 3);
        sViewsWithIds.put(R.id.tv_rule, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public ActivityNickNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 counts the root and the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[3]
            , (TextView) bindings[2]
            , (TitleView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // A RelativeLayout root is required by the cast above. setRootTag then stores this binding
        // on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stays set until executeBindings runs, so hasPendingBindings is true
                // meanwhile.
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
        // Other IDs return false. A non-null object that is not a NickNameVM throws
        // ClassCastException.
        if (1 == variableId) {
            // the view model is only type-checked; the layout binds no expressions
            NickNameVM vm = (NickNameVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist to report changes.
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
