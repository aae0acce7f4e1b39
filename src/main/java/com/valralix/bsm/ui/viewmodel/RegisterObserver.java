/*
 * Turns an AppApi.register response into ErrorInfo values. A business error posts ErrorInfo.error
 * with its message and code, and a success posts ErrorInfo.success, so observers of data see both
 * outcomes.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.model.RegisterBean;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

public class RegisterObserver extends ErrorObserver<RegisterBean> {
    public final MutableLiveData data;

    public RegisterObserver(RegisterVM vm, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onBusinessError(String msg, int code) {
        data.postValue(ErrorInfo.error(msg, code));
    }

    @Override
    public void onSuccess(RegisterBean data1) {
        data.postValue(ErrorInfo.success(data1));
    }
}
