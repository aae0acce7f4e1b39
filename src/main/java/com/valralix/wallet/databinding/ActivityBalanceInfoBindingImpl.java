/*
 * Concrete binding for the balance info layout. mapBindings uses the viewIds table to place the
 * root at slot 0 and six child views at slots 1 to 6, the private constructor casts each slot and
 * passes it to the parent, and invalidateAll then requests the first rebind. hasPendingBindings
 * reads the dirty flags under the instance lock, and executeBindings resets them to zero without
 * writing any view state.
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
import com.valralix.wallet.ui.viewmodel.BalanceInfoVM;

public class ActivityBalanceInfoBindingImpl extends ActivityBalanceInfoBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slot numbers follow the layout's view order. The 7 passed to mapBindings must stay one
        // more than the highest slot here, or the array is too short to hold slot 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_view, 1);
        viewIds.put(R.id.tv_start_date, 2);
        viewIds.put(R.id.tv_end_date, 3);
        viewIds.put(R.id.tv_select, 4);
        viewIds.put(R.id.refresh_layout, 5);
        viewIds.put(R.id.recycler_view, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityBalanceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ActivityBalanceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects recyclerView, refreshLayout, titleView, tvEndDate, tvSelect and
        // tvStartDate in that order, so the slots are passed as 6, 5, 1, 3, 4, 2.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
        // Reports true only for variable id 1; the cast throws ClassCastException if the object is
        // not a BalanceInfoVM, while null passes.
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            BalanceInfoVM data = (BalanceInfoVM) variable;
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
