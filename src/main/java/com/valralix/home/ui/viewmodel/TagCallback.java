/*
 * Delivers evaluation tags: an EvaluateTagBean becomes a success ErrorInfo posted to liveData, and
 * an error message becomes a toast with nothing posted.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.home.model.EvaluateTagBean;

public class TagCallback extends ErrorObserver<EvaluateTagBean> {
    public final MutableLiveData liveData;

    public TagCallback(OrderEvaluateVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(EvaluateTagBean result) {
        // postValue hands the value to the main thread, so this callback can run on any thread.
        liveData.postValue(ErrorInfo.success(result));
    }
}
