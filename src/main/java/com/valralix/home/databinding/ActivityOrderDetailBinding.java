/*
 * Lists the views of activity_order_detail as public final fields, so code holding the binding
 * reads them without lookups. The constructor receives every view in one fixed order and keeps
 * only those declared as fields. The _bindingComponent, _root and _localFieldCount arguments go
 * straight to ViewDataBinding. A concrete subclass must find the views in the inflated layout and
 * pass them in the parameter order shown here.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_order_detail that the order detail screen and its result observer read.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImage;

    /**
     * This is the RatingBar from com.valralix.bsm.common.ui.widget, not android.widget.RatingBar,
     * so its methods are that class's own.
     */
    @NonNull
    public final com.valralix.bsm.common.ui.widget.RatingBar ratingBar;

    /**
     * A SmartRefreshLayout, so pull-to-refresh behaviour and its callbacks come from that
     * library's API.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.RelativeLayout evaluateLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberAfterSwapText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberBeforeSwapText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pitStopTimeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView electText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView electMoneyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scoreText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moneyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView orderNoText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView compositeMoneyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView payTimeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serviceMoneyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settlementText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stationNameText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * A text view that code treats as a button; nothing in this class sets a click listener on it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView evaluateButton;

    /**
     * The parameters iv, orderTxt, ratingTitle, rlTop and titleView are accepted but not stored,
     * so those views cannot be reached through this binding. Many parameters share the type
     * AppCompatTextView, so arguments passed in the wrong order still compile and only show up as
     * wrong text on screen.
     */
    public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iv, androidx.appcompat.widget.AppCompatImageView statusImage, androidx.appcompat.widget.AppCompatTextView orderTxt, com.valralix.bsm.common.ui.widget.RatingBar ratingBar, androidx.appcompat.widget.AppCompatTextView ratingTitle, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout evaluateLayout, android.widget.RelativeLayout rlTop, com.valralix.bsm.common.ui.view.TitleView titleView, androidx.appcompat.widget.AppCompatTextView numberAfterSwapText, androidx.appcompat.widget.AppCompatTextView numberBeforeSwapText, androidx.appcompat.widget.AppCompatTextView pitStopTimeText, androidx.appcompat.widget.AppCompatTextView electText, androidx.appcompat.widget.AppCompatTextView electMoneyText, androidx.appcompat.widget.AppCompatTextView scoreText, androidx.appcompat.widget.AppCompatTextView moneyText, androidx.appcompat.widget.AppCompatTextView orderNoText, androidx.appcompat.widget.AppCompatTextView compositeMoneyText, androidx.appcompat.widget.AppCompatTextView payTimeText, androidx.appcompat.widget.AppCompatTextView plateText, androidx.appcompat.widget.AppCompatTextView serviceMoneyText, androidx.appcompat.widget.AppCompatTextView settlementText, androidx.appcompat.widget.AppCompatTextView stationNameText, androidx.appcompat.widget.AppCompatTextView statusText, androidx.appcompat.widget.AppCompatTextView evaluateButton) {
        // ViewDataBinding must be constructed first; it keeps the binding component and the root
        // view, and uses _localFieldCount to size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusImage = statusImage;
        this.ratingBar = ratingBar;
        this.refreshLayout = refreshLayout;
        this.evaluateLayout = evaluateLayout;
        // Each field takes the parameter of the same name, so swapping numberAfterSwapText and
        // numberBeforeSwapText here would swap the two texts on screen.
        this.numberAfterSwapText = numberAfterSwapText;
        this.numberBeforeSwapText = numberBeforeSwapText;
        this.pitStopTimeText = pitStopTimeText;
        this.electText = electText;
        this.electMoneyText = electMoneyText;
        this.scoreText = scoreText;
        this.moneyText = moneyText;
        this.orderNoText = orderNoText;
        this.compositeMoneyText = compositeMoneyText;
        this.payTimeText = payTimeText;
        this.plateText = plateText;
        this.serviceMoneyText = serviceMoneyText;
        this.settlementText = settlementText;
        this.stationNameText = stationNameText;
        this.statusText = statusText;
        this.evaluateButton = evaluateButton;
    }
}
