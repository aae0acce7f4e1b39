/*
 * Turns a successful balance response into a success-wrapped BalanceBean posted to the given
 * LiveData. Message errors show a toast and post nothing.
 */
package com.valralix.wallet.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.wallet.model.BalanceBean;

import app.user.api.ErrorInfo;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class WalletCallback extends ErrorObserver {
    public final MutableLiveData liveData;

    public WalletCallback(WalletVM owner, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Object result) {
        // Throws ClassCastException if the response is not a BalanceBean.
        BalanceBean balance = (BalanceBean) result;
        liveData.postValue(ErrorInfo.success(balance));
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }
}
