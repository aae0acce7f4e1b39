/*
 * Posts an order-detail response as ErrorInfo.success to the LiveData passed to the constructor,
 * while a message error is only shown as a toast.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.home.model.OrderDetailBean;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

public class OrderDetailCallback extends ErrorObserver<OrderDetailBean> {

    public final MutableLiveData result;

    public OrderDetailCallback(OrderDetailVM viewModel, MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onMessageError(String message) {
        // Nothing reaches result on failure, so it keeps its earlier value.
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(OrderDetailBean data) {
        result.postValue(ErrorInfo.success(data));
    }
}
