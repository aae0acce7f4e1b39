/*
 * Binds the message screen layout. Three IDs take slots 1 to 3, mapBindings fills a 4-slot array
 * with the root at index 0, and the constructor casts the slots into the list, refresh layout and
 * title view. Without binding expressions, the rebind methods only track a dirty flag. setVariable
 * takes a MessageVM, or null, as variable ID 1.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.MessageVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // recycler_view is slot 3, cast to RecyclerView and passed first. refresh_layout is slot
        // 2, cast to SmartRefreshLayout. title_view is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is one root slot plus three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TitleView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The cast above requires a RelativeLayout root. setRootTag then records this binding on
        // that root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value gives way to bit 0x2 here, and the flag stays set
                // until executeBindings resets it.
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
        // A wrong-typed object throws ClassCastException. Any ID other than 1 returns false.
        if (1 == variableId) {
            // the view model is only type-checked; the layout binds no expressions
            MessageVM vm = (MessageVM) variable;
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
