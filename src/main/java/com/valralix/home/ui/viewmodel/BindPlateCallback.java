/*
 * Reports a plate-binding request. A CommonBean result is posted as a success ErrorInfo, while an
 * error message is only shown as a toast and never reaches the LiveData.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.CommonBean;

public class BindPlateCallback extends ErrorObserver<CommonBean> {
    public final MutableLiveData liveData;

    public BindPlateCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(CommonBean result) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last.
        liveData.postValue(ErrorInfo.success(result));
    }
}
