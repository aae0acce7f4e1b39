/*
 * Receives the bindPlate response for UnbindPlateNumberVM. A business error, which carries a
 * message and a code, is shown as a toast of the message alone. A success is cast to CommonBean
 * and posted into the given LiveData wrapped by ErrorInfo.success.
 */
package com.valralix.bsm.common.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;
import app.ui.net.ErrorObserver;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.CommonBean;

public class UnbindPlateNumberErrorCallback extends ErrorObserver {

    public final MutableLiveData liveData;

    public UnbindPlateNumberErrorCallback(UnbindPlateNumberVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onBusinessError(String msg, int code) {
        ToastDispatcher.postToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        CommonBean bean = (CommonBean) result;
        liveData.postValue(ErrorInfo.success(bean));
    }
}
