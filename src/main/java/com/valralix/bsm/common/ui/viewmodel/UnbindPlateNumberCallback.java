/*
 * Receives the unbindPlate response for UnbindPlateNumberVM. A message error is shown as a toast.
 * A success is cast to CommonBean and posted into the given LiveData through ErrorInfo.success, so
 * that LiveData gets no error values from this class.
 */
package com.valralix.bsm.common.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;
import app.ui.net.ErrorObserver;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.CommonBean;

public class UnbindPlateNumberCallback extends ErrorObserver {

    public final MutableLiveData liveData;

    public UnbindPlateNumberCallback(UnbindPlateNumberVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String msg) {
        ToastDispatcher.postToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        CommonBean bean = (CommonBean) result;
        liveData.postValue(ErrorInfo.success(bean));
    }
}
