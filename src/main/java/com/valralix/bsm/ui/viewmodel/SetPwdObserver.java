/*
 * Delivers the AppApi.setPassword response for SetPWDVM. A message error only becomes a toast,
 * while any success payload is wrapped in ErrorInfo.success and posted to data.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

import app.util.ToastDispatcher;

public class SetPwdObserver extends ErrorObserver<Object> {
    public final MutableLiveData data;

    public SetPwdObserver(SetPWDVM vm, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onMessageError(String msg) {
        ToastDispatcher.postToast(msg);
    }

    @Override
    public void onSuccess(Object data1) {
        data.postValue(ErrorInfo.success(data1));
    }
}
