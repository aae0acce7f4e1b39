/*
 * Posts an OrderSumBean as a success ErrorInfo when the totals request succeeds, and only shows
 * the message as a toast when it fails, posting nothing.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.home.model.OrderSumBean;

public class SumCallback extends ErrorObserver<OrderSumBean> {
    public final MutableLiveData liveData;

    public SumCallback(OrderRecordVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(OrderSumBean result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
