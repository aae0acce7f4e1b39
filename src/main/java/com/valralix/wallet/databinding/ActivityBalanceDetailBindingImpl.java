/*
 * Concrete binding for the balance detail layout. The static viewIds table lets
 * ViewDataBinding.mapBindings collect the root and three child views into an array, the private
 * constructor hands them to the parent, and invalidateAll schedules the first binding pass. Dirty
 * flags guarded by the instance lock decide whether a rebind is pending, and executeBindings
 * clears them without writing to any view.
 */
package com.valralix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.wallet.R;
import com.valralix.wallet.ui.viewmodel.BalanceDetailVM;

public class ActivityBalanceDetailBindingImpl extends ActivityBalanceDetailBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Maps each layout view id to its slot in the bindings array; slot 0 is the root, so child
        // slots start at 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_type, 1);
        viewIds.put(R.id.tv_money, 2);
        viewIds.put(R.id.recycler_view, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityBalanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ActivityBalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable is tracked. Arguments follow the parent's
        // parameter order, so bindings[3] (recycler_view) comes first and bindings[1] (tv_type)
        // comes last.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            BalanceDetailVM data = (BalanceDetailVM) variable;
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
    
}
