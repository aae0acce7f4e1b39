/*
 * Binds the new message screen layout. Its three IDs take slots 1 to 3, mapBindings builds a
 * 4-slot array with the root first, and the constructor casts the slots to a RecyclerView, a
 * SwipeRefreshLayout and a TitleView for the parent. No expressions are bound, so invalidateAll
 * and executeBindings only set and clear a dirty flag that hasPendingBindings reads. setVariable
 * accepts a MessageVmNew, or null, under ID 1.
 */
package com.valralix.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.mine.R;
import com.valralix.mine.ui.viewmodel.MessageVmNew;

public class ActivityMessageNewBindingImpl extends ActivityMessageNewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers match those of the older message binding, but slot 2 is cast to
        // SwipeRefreshLayout here. The view with ID refresh_layout must therefore be of that type,
        // or construction throws.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityMessageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 holds the root at index 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityMessageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TitleView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root is cast to RelativeLayout. After its tag is cleared, this binding is recorded
        // on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All three flag methods synchronize on this instance, so a flag set here is seen
                // by hasPendingBindings until executeBindings clears it.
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
        // Only ID 1 counts as set. Any other ID returns false without touching the binding.
        if (1 == variableId) {
            // the view model is only type-checked; the layout binds no expressions
            MessageVmNew vm = (MessageVmNew) variable;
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
