/*
 * Delivers NumberplateVM's UserApi.bindPlate response. A message error only goes to
 * ToastDispatcher and posts nothing, while a CommonBean success is wrapped in ErrorInfo.success
 * and posted to data.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.common.model.CommonBean;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

import app.util.ToastDispatcher;

public class NumberplateObserver extends ErrorObserver<CommonBean> {
    public final MutableLiveData data;

    public NumberplateObserver(NumberplateVM vm, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onMessageError(String msg) {
        ToastDispatcher.postToast(msg);
    }

    @Override
    public void onSuccess(CommonBean data1) {
        data.postValue(ErrorInfo.success(data1));
    }
}
