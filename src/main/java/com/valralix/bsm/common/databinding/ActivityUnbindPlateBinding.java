/*
 * Holds direct references to the five views of the unbind-plate layout: a message text, a mobile
 * field, an SMS code field, a countdown view and a confirm text. A subclass finds them in the view
 * tree, and the constructor stores each in a final field in parameter order.
 */
package com.valralix.bsm.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_unbind_plate that its screen reads.
 */
public abstract class ActivityUnbindPlateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final com.xw.repo.XEditText etMobile;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSmsCode;

    /**
     * Filled from the view whose id is tv_get_sms.
     */
    @NonNull
    public final com.valralix.bsm.common.ui.view.CountdownView countdownView;

    @NonNull
    public final android.widget.TextView tvConfirm;

    public ActivityUnbindPlateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMessage, com.xw.repo.XEditText etMobile, androidx.appcompat.widget.AppCompatEditText etSmsCode, com.valralix.bsm.common.ui.view.CountdownView countdownView, android.widget.TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
        this.etMobile = etMobile;
        this.etSmsCode = etSmsCode;
        this.countdownView = countdownView;
        this.tvConfirm = tvConfirm;
    }
}
