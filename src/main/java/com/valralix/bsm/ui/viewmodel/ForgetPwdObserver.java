/*
 * Carries the AppApi.verifyForgetCode response for ForgetPwdVM. A message error only becomes a
 * ToastDispatcher toast and posts nothing, while a RegisterBean success is wrapped in
 * ErrorInfo.success and posted to data.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.model.RegisterBean;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

import app.util.ToastDispatcher;

public class ForgetPwdObserver extends ErrorObserver<RegisterBean> {
    public final MutableLiveData data;

    public ForgetPwdObserver(ForgetPwdVM vm, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onMessageError(String msg) {
        ToastDispatcher.postToast(msg);
    }

    @Override
    public void onSuccess(RegisterBean data1) {
        data.postValue(ErrorInfo.success(data1));
    }
}
