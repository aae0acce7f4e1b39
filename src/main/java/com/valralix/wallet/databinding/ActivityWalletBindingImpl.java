/*
 * Concrete binding for the wallet screen, a layout of 26 child views: title bar, refresh
 * container, a balance row with an eye icon and an amount split into integer and decimal text, a
 * bar percent view, service, electricity, rent and comprehensive rows that each have a label and
 * an amount (the last three also have an icon), and a pie chart. mapBindings fills a 27-slot array
 * from the viewIds table, and the private constructor casts every slot to its widget type for the
 * parent. invalidateAll marks the binding dirty and requests a rebind. Dirty flags under the
 * instance lock track pending work, and executeBindings only clears them.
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
import com.valralix.wallet.ui.viewmodel.WalletVM;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Each id gets the slot it holds in layout order, from title_view at 1 to pie_chart at 26.
        // Adding a view needs a new slot and a matching increase of the 27 given to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_view, 1);
        viewIds.put(R.id.refresh_layout, 2);
        viewIds.put(R.id.txt, 3);
        viewIds.put(R.id.iv_eye, 4);
        viewIds.put(R.id.rl_balance, 5);
        viewIds.put(R.id.txt2, 6);
        viewIds.put(R.id.ll_money, 7);
        viewIds.put(R.id.tv_money_int, 8);
        viewIds.put(R.id.tv_money_decimal, 9);
        viewIds.put(R.id.tv_yuan, 10);
        viewIds.put(R.id.tv_balance_info, 11);
        viewIds.put(R.id.percent_view, 12);
        viewIds.put(R.id.view_charge, 13);
        viewIds.put(R.id.tv_service, 14);
        viewIds.put(R.id.tv_service_money, 15);
        viewIds.put(R.id.img_electricity, 16);
        viewIds.put(R.id.tv_electricity, 17);
        viewIds.put(R.id.tv_electricity_money, 18);
        viewIds.put(R.id.img_rent, 19);
        viewIds.put(R.id.tv_rent, 20);
        viewIds.put(R.id.tv_rent_money, 21);
        viewIds.put(R.id.img_comprehensive, 22);
        viewIds.put(R.id.tv_comprehensive, 23);
        viewIds.put(R.id.tv_comprehensive_money, 24);
        viewIds.put(R.id.txt3, 25);
        viewIds.put(R.id.pie_chart, 26);
    }

    /**
     * All bits are set until invalidateAll writes 0x2; any non-zero value makes hasPendingBindings
     * return true.
     */
    public long mDirtyFlags = -1L;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIds));
    }

    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameters rather than slot order. The first
        // three are the icons at slots 22, 16 and 19, and view_charge at slot 13 comes last. Each
        // cast must match the widget type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.valralix.bsm.common.ui.widget.BarPercentView) bindings[12]
                , (com.valralix.bsm.common.ui.widget.PieChartView) bindings[26]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.valralix.bsm.common.ui.view.TitleView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[13]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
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
            WalletVM data = (WalletVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass; this method sets no view properties.
            mDirtyFlags = 0;
        }
    }
    
}
