/*
 * Posts a loaded OrderBean as a success ErrorInfo after stamping it with the requested page
 * number. A failure becomes a toast, and nothing is posted.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.OrderBean;

import java.util.Map;

public class RecordsCallback extends ErrorObserver<OrderBean> {
    /**
     * The request parameters, kept so onSuccess can read pageNum from them.
     */
    public final Map params;
    public final MutableLiveData liveData;

    public RecordsCallback(OrderRecordVM _this, Map params, MutableLiveData liveData) {
        this.params = params;
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(OrderBean result) {
        // pageNum is copied only when the map holds it as an Integer: {pageNum=3} sets 3, while a
        // Long, a String or a missing key leaves the bean's own value.
        Object pageNum = params.get("pageNum");
        if (pageNum instanceof Integer) {
            result.setPageNum((int) pageNum);
        }
        liveData.postValue(ErrorInfo.success(result));
    }
}
