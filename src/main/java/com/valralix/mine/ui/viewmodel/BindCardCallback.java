/*
 * Receives the result of the add-discount-card call. Success is wrapped in ErrorInfo.success and
 * posted to the LiveData passed in; a message error is only shown as a toast.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class BindCardCallback extends ErrorObserver<Object> {

    /**
     * The result LiveData that LiveDataSwitcher hands over for this one request.
     */
    public final MutableLiveData liveData;

    public BindCardCallback(AddCouponVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        // 封装为ErrorInfo，以最終储存到LiveData为原则
        liveData.postValue(ErrorInfo.success(data));
    }
}
