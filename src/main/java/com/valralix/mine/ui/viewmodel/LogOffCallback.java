/*
 * Receives the account log-off response. Success is wrapped in ErrorInfo.success and posted to the
 * given LiveData; a message error is only shown as a toast, and nothing is posted for it.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class LogOffCallback extends ErrorObserver<Object> {

    /**
     * The LiveData behind AccountCancelVM.logOffResult for this one request.
     */
    public final MutableLiveData liveData;

    public LogOffCallback(AccountCancelVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        // 封装为ErrorInfo，以最終储存到结果LiveData为原则
        liveData.postValue(ErrorInfo.success(data));
    }
}
