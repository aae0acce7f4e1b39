/*
 * Receives the discount-card response. Success casts the data to DiscountCardBean, wraps it in
 * ErrorInfo.success and posts it to the given LiveData; a message error only shows a toast.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import com.valralix.mine.model.DiscountCardBean;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class DiscountCardCallback extends ErrorObserver {

    /**
     * The per-request result LiveData that LiveDataSwitcher provides.
     */
    public final MutableLiveData liveData;

    public DiscountCardCallback(CouponVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        // A payload of any other type fails here with a ClassCastException, before anything is
        // posted.
        DiscountCardBean discountCardBean = (DiscountCardBean) data;
        // 封装为ErrorInfo，以最終储存到结果LiveData为原则
        liveData.postValue(ErrorInfo.success(discountCardBean));
    }
}
