/*
 * On success, stamps the article bean with the query map's page number and posts it via
 * ErrorInfo.success to the LiveData given at construction; errors show a toast and leave that
 * LiveData untouched.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.home.model.ArticleBean;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import java.util.Map;

public class ArticleCallback extends ErrorObserver<ArticleBean> {

    public final Map queryParams;
    public final MutableLiveData result;

    public ArticleCallback(InformationVM viewModel, Map queryParams, MutableLiveData source) {
        this.queryParams = queryParams;
        this.result = source;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(ArticleBean data) {
        // queryParams must be non-null here; a pageNum that is absent or not an Integer is
        // skipped.
        Object num = queryParams.get("pageNum");
        if (num instanceof Integer) {
            data.setPageNum((Integer) num);
        }
        result.postValue(ErrorInfo.success(data));
    }
}
