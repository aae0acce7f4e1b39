/*
 * A data-binding holder for the wallet screen that stores each view it is given and does nothing
 * else. Because it is abstract, an instance comes only from a subclass. That subclass passes the
 * binding component, the root view, the count of observed local fields and every view, in order,
 * to the one constructor. ViewDataBinding keeps the first three, and the remaining views land in
 * public final fields that screen code reads directly.
 */
package com.valralix.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.common.ui.widget.BarPercentView;
import com.valralix.bsm.common.ui.widget.PieChartView;

/**
 * Holds the wallet screen's views: the total with its integer and decimal parts, the four account
 * amounts with their bar and ring charts, and the entry links. All are set only by the constructor.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgComprehensive;
    @NonNull
    public final AppCompatImageView imgElectricity;
    @NonNull
    public final AppCompatImageView imgRent;
    @NonNull
    public final AppCompatImageView ivEye;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final BarPercentView balanceBar;
    @NonNull
    public final PieChartView pieChart;
    /**
     * SmartRefreshLayout is the pull-to-refresh container from the SmartRefreshLayout library.
     * Refresh handling is attached by whoever uses this binding, not by the binding itself.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlBalance;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvBalanceInfo;
    @NonNull
    public final TextView tvComprehensive;
    @NonNull
    public final TextView compositeAmount;
    @NonNull
    public final TextView tvElectricity;
    @NonNull
    public final TextView chargeAmount;
    @NonNull
    public final TextView decimalPart;
    @NonNull
    public final TextView integerPart;
    @NonNull
    public final TextView tvRent;
    @NonNull
    public final TextView bolAmount;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView feeAmount;
    @NonNull
    public final TextView totalUnit;
    @NonNull
    public final TextView txt;
    @NonNull
    public final TextView txt2;
    @NonNull
    public final TextView txt3;
    @NonNull
    public final LinearLayout viewCharge;

    /**
     * All arguments are positional, and many share the type TextView, so swapping two of them
     * still compiles but binds the wrong view. Adding, removing or reordering a view means
     * changing this list and every call to it together.
     */
    public ActivityWalletBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imgComprehensive,
            AppCompatImageView imgElectricity,
            AppCompatImageView imgRent,
            AppCompatImageView ivEye,
            LinearLayout llMoney,
            BarPercentView balanceBar,
            PieChartView pieChart,
            SmartRefreshLayout refreshLayout,
            RelativeLayout rlBalance,
            TitleView titleView,
            TextView tvBalanceInfo,
            TextView tvComprehensive,
            TextView compositeAmount,
            TextView tvElectricity,
            TextView chargeAmount,
            TextView decimalPart,
            TextView integerPart,
            TextView tvRent,
            TextView bolAmount,
            TextView tvService,
            TextView feeAmount,
            TextView totalUnit,
            TextView txt,
            TextView txt2,
            TextView txt3,
            LinearLayout viewCharge) {
        // Java requires this call before the fields are assigned. ViewDataBinding keeps the
        // binding component, the root view and the number of local fields it observes.
        super(bindingComponent, root, localFieldCount);
        this.imgComprehensive = imgComprehensive;
        this.imgElectricity = imgElectricity;
        this.imgRent = imgRent;
        this.ivEye = ivEye;
        this.llMoney = llMoney;
        this.balanceBar = balanceBar;
        this.pieChart = pieChart;
        this.refreshLayout = refreshLayout;
        this.rlBalance = rlBalance;
        this.titleView = titleView;
        this.tvBalanceInfo = tvBalanceInfo;
        this.tvComprehensive = tvComprehensive;
        this.compositeAmount = compositeAmount;
        this.tvElectricity = tvElectricity;
        this.chargeAmount = chargeAmount;
        this.decimalPart = decimalPart;
        this.integerPart = integerPart;
        this.tvRent = tvRent;
        this.bolAmount = bolAmount;
        this.tvService = tvService;
        this.feeAmount = feeAmount;
        this.totalUnit = totalUnit;
        this.txt = txt;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.viewCharge = viewCharge;
    }
}
