/*
 * Abstract binding for the balance detail layout, holding its list and two text views as final,
 * non-null fields; a subclass locates the views in the inflated hierarchy and passes them up
 * through the constructor.
 */
package com.valralix.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBalanceDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvType;

    public ActivityBalanceDetailBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView tvMoney, TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvMoney = tvMoney;
        this.tvType = tvType;
    }
}
