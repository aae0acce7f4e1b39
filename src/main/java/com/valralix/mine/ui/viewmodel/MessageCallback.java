/*
 * Receives one page of messages. The request's parameter map is kept, and on success its pageNum
 * is copied into the MessageBean, so observers can tell which page arrived. The bean is then
 * posted as a success; a message error is only shown as a toast.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import com.valralix.mine.model.MessageBean;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

import java.util.Map;

public class MessageCallback extends ErrorObserver {
    public final MutableLiveData liveData;
    /**
     * The same map that was sent to findMessage, so pageNum here matches the request that produced
     * the response.
     */
    public final Map params;

    public MessageCallback(MessageVM viewModel, Map params, MutableLiveData liveData) {
        this.params = params;
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        MessageBean messageBean = (MessageBean) data;
        Object pageNum = params.get("pageNum");
        // Only an Integer is copied: for example, params {pageNum=2} sets the bean's page to 2,
        // while a missing key or a Long leaves the bean's own value in place.
        if (pageNum instanceof Integer) {
            messageBean.setPageNum((Integer) pageNum);
        }

        // 封装为ErrorInfo，以最終储存到结果LiveData为原则
        liveData.postValue(ErrorInfo.success(messageBean));
    }
}
