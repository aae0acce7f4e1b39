/*
 * Builds FragmentStationBatteryBinding from an inflated fragment_station_battery. mapBindings
 * fills an eight-slot array; the root stays in slot 0 and the seven id-tagged views sit at slots 1
 * to 7 as listed in sViewsWithIds. The constructor passes slots 1 to 7 to the base, which stores
 * rl_exchange under two fields, rl_bottom under two fields and tv_confirm as btnExchange. The root
 * is not handed to the base; it only has its tag cleared and then receives this binding as its
 * root tag. With no variables or observed fields, rebinds only clear mDirtyFlags.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;

public class FragmentStationBatteryBindingImpl extends FragmentStationBatteryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order matches the base constructor: rl_bottom at 1, tv_open 2, tv_confirm 3,
        // rl_exchange 4, iv_exchange_status 5, tv_step_tip 6 and recycler_view 7.
        sViewsWithIds.put(R.id.rl_bottom, 1);
        sViewsWithIds.put(R.id.tv_open, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.rl_exchange, 4);
        sViewsWithIds.put(R.id.iv_exchange_status, 5);
        sViewsWithIds.put(R.id.tv_step_tip, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public long mDirtyFlags = -1L;

    public FragmentStationBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers indices 0 to 7, with recycler_view at the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentStationBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_open in slot 2 reaches the base as tvOpen, which is kept in no field. Slots 2, 3 and
        // 6 are all TextView, so mixing them up compiles but puts the wrong view behind
        // btnExchange or tvStepTip.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.TextView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1L and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // fragment_station_battery declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
