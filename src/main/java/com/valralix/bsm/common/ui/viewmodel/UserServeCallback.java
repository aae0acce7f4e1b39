/*
 * Receives the getUserAgreement response for AgreementVM. A message error is shown as a toast. A
 * success is cast to AgreementShowBean and posted, wrapped by ErrorInfo.success, into the given
 * LiveData, which gets no error values from this class.
 */
package com.valralix.bsm.common.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;
import app.ui.net.ErrorObserver;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.AgreementShowBean;

public class UserServeCallback extends ErrorObserver {

    public final MutableLiveData liveData;

    public UserServeCallback(AgreementVM model, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String msg) {
        ToastDispatcher.postToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        AgreementShowBean bean = (AgreementShowBean) result;
        liveData.postValue(ErrorInfo.success(bean));
    }
}
