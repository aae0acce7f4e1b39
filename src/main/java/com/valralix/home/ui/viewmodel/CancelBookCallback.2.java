package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

/**
 * Errors only raise a toast. cancelBookResult is posted solely on success, so observers see
 * nothing when cancelling fails.
 */
public class CancelBookCallback extends ErrorObserver<Object> {
    public final MutableLiveData liveData;

    public CancelBookCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
