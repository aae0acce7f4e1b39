/*
 * Connects the station detail layout, a RelativeLayout root with a map and several text and layout
 * views, to its superclass fields; no binding expression is evaluated. The public constructor
 * gathers views by id into a seventeen-slot array, and the private one casts each slot and passes
 * it up in parameter order. Construction ends by tagging the root and requesting a rebind.
 * mDirtyFlags, guarded by the instance lock, carries pending state from invalidateAll to
 * hasPendingBindings and executeBindings.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.home.ui.viewmodel.PowerStationDetailVM;

public class ActivityStationDetailBindingImpl extends ActivityStationDetailBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Sixteen ids fill slots 1 to 16, leaving 0 for the root; for example, map sits at 2 and
        // iv_position at 16.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.valralix.home.R.id.title_view, 1);
        sViewIds.put(com.valralix.home.R.id.map, 2);
        sViewIds.put(com.valralix.home.R.id.rl_appointment, 3);
        sViewIds.put(com.valralix.home.R.id.tv_appointment, 4);
        sViewIds.put(com.valralix.home.R.id.rl_bottom, 5);
        sViewIds.put(com.valralix.home.R.id.tv_station, 6);
        sViewIds.put(com.valralix.home.R.id.tv_area, 7);
        sViewIds.put(com.valralix.home.R.id.tv_business, 8);
        sViewIds.put(com.valralix.home.R.id.tv_address, 9);
        sViewIds.put(com.valralix.home.R.id.line, 10);
        sViewIds.put(com.valralix.home.R.id.rl_batter, 11);
        sViewIds.put(com.valralix.home.R.id.text, 12);
        sViewIds.put(com.valralix.home.R.id.iv_battery_bg, 13);
        sViewIds.put(com.valralix.home.R.id.tv_count, 14);
        sViewIds.put(com.valralix.home.R.id.tv_date, 15);
        sViewIds.put(com.valralix.home.R.id.iv_position, 16);
    }

    public ActivityStationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: sixteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewIds));
    }
    private ActivityStationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order: ivBatteryBg from bindings[13] first, ivPosition from
        // bindings[16] second, line from bindings[10] third, and tvStation from bindings[6] last.
        // A slot holding another widget type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[10]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the superclass fields and root tag are set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A pending rebind is any nonzero flag value, including the all-ones value the
                // field starts with.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 accepts null or a PowerStationDetailVM and returns true; another type throws
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            // no binding expression uses the view model; only its type is checked
            PowerStationDetailVM viewModel = (PowerStationDetailVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0 and no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state; no view changes because no value is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
