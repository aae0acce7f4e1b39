/*
 * Receives the result of one balance-info request and stamps it with the page number taken from
 * that request's parameters. It then posts the result, wrapped as a success, to the LiveData the
 * ViewModel exposes. Message errors become a toast and post nothing.
 */
package com.valralix.wallet.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.wallet.model.BalanceInfoBean;
import com.valralix.wallet.model.ParametersBean;

import app.user.api.ErrorInfo;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class BalanceInfoCallback extends ErrorObserver {
    public final ParametersBean parameters;
    public final MutableLiveData liveData;

    public BalanceInfoCallback(BalanceInfoVM owner, ParametersBean parameters, MutableLiveData liveData) {
        this.parameters = parameters;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request yields a BalanceInfoBean; any other type throws
        // ClassCastException.
        BalanceInfoBean info = (BalanceInfoBean) result;
        // 把请求的页码带回结果，供分页使用
        Object pageNum = parameters.getMap().get("pageNum");
        // If pageNum is absent or not an Integer, for example a String, the result keeps whatever
        // page number it already had.
        if (pageNum instanceof Integer) {
            info.setPageNum((Integer) pageNum);
        }
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        liveData.postValue(ErrorInfo.success(info));
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }
}
