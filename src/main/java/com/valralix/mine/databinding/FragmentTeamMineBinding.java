/*
 * Declares the team-mine fragment layout's view holder. The constructor takes the root, a local
 * field count and thirty-one views, passes the first three values to ViewDataBinding, and stores
 * sixteen of the views in public final fields. Several fields are named differently from their
 * parameters: rlWallet becomes walletLayout, tvBalance becomes balanceText, and the tv money
 * parameters become money-text fields. Callers therefore reach those views only by the field
 * names.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTeamMineBinding extends ViewDataBinding {

    public FragmentTeamMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgComprehensive
        , androidx.appcompat.widget.AppCompatImageView imgElectricity
        , androidx.appcompat.widget.AppCompatImageView imgRent
        , androidx.appcompat.widget.AppCompatImageView eyeIcon
        , android.widget.ImageView hasMsgIcon
        , androidx.appcompat.widget.AppCompatImageView ivMessage
        , de.hdodenhof.circleimageview.CircleImageView photo
        , android.widget.ImageView ivService
        , android.widget.ImageView ivSetting
        , android.view.View line
        , android.widget.LinearLayout llBalance
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rlWallet
        , androidx.appcompat.widget.AppCompatTextView tvBalance
        , android.widget.TextView tvComprehensive
        , android.widget.TextView tvComprehensiveMoney
        , android.widget.TextView tvCouponTet
        , android.widget.TextView tvElectricity
        , android.widget.TextView tvElectricityMoney
        , android.widget.TextView tvFleet
        , androidx.appcompat.widget.AppCompatTextView tvMore
        , androidx.appcompat.widget.AppCompatTextView tvName
        , android.widget.TextView tvPlate
        , android.widget.TextView tvRent
        , android.widget.TextView tvRentMoney
        , android.widget.TextView tvService
        , android.widget.TextView tvServiceMoney
        , androidx.appcompat.widget.AppCompatTextView tvToWallet
        , android.widget.TextView tvWalletText
        , android.widget.LinearLayout viewCharge
        ) {
        // Sixteen of the thirty-one views are kept. imgComprehensive, imgElectricity, imgRent,
        // ivMessage, ivService, ivSetting, llBalance, tvComprehensive, tvCouponTet, tvElectricity,
        // tvRent, tvService, tvToWallet, tvWalletText and viewCharge are not stored, so none of
        // them is reachable through this type.
        super(_bindingComponent, _root, _localFieldCount);
        this.eyeIcon = eyeIcon;
        this.hasMsgIcon = hasMsgIcon;
        this.photo = photo;
        this.line = line;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.walletLayout = rlWallet;
        this.balanceText = tvBalance;
        this.comprehensiveMoneyText = tvComprehensiveMoney;
        this.electricityMoneyText = tvElectricityMoney;
        this.fleetText = tvFleet;
        this.moreText = tvMore;
        this.nameText = tvName;
        this.plateText = tvPlate;
        this.rentMoneyText = tvRentMoney;
        this.serviceMoneyText = tvServiceMoney;
    }

    /**
     * Filled from the view with id iv_eye, slot 11 in FragmentTeamMineBindingImpl.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView eyeIcon;

    /**
     * Filled from the view with id iv_has_msg, slot 2.
     */
    @NonNull
    public final android.widget.ImageView hasMsgIcon;

    /**
     * Filled from the circular image view with id iv_photo, slot 3.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView photo;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Also the layout's root: FragmentTeamMineBindingImpl passes it from slot 0.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Set from the rlWallet parameter, which is the view with id rl_wallet.
     */
    @NonNull
    public final android.widget.RelativeLayout walletLayout;

    /**
     * Set from tvBalance, the view with id tv_balance, slot 14.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView balanceText;

    @NonNull
    public final android.widget.TextView comprehensiveMoneyText;

    @NonNull
    public final android.widget.TextView electricityMoneyText;

    @NonNull
    public final android.widget.TextView fleetText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final android.widget.TextView plateText;

    @NonNull
    public final android.widget.TextView rentMoneyText;

    @NonNull
    public final android.widget.TextView serviceMoneyText;

}
