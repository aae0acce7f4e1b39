/*
 * Posts a CheckUpdateBean only when its alert flag is nonzero and the server's three-part verNo is
 * newer than the installed version name. Major, minor and patch are compared in turn. Errors are
 * ignored, so data receives nothing on failure or when the app is current.
 */
package com.valralix.bsm.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.valralix.bsm.model.CheckUpdateBean;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

public class UpdateCheckObserver extends ErrorObserver<CheckUpdateBean> {

    public final MutableLiveData data;

    public UpdateCheckObserver(MainVM vm, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onSuccess(CheckUpdateBean bean) {
        // A null bean or a windowAlert of 0 posts nothing.
        if (bean == null || bean.getWindowAlert() == 0) return;
        String newVersion = bean.getVerNo();
        if (TextUtils.isEmpty(newVersion) || !newVersion.contains(".")) return;
        String[] arr = newVersion.split("\\.");
        if (arr.length != 3) return;
        String appVersionMain = arr[0];
        String appVersionSub = arr[1];
        String appVersionBug = arr[2];
        if (TextUtils.isEmpty(appVersionMain) || TextUtils.isEmpty(appVersionSub)
                || TextUtils.isEmpty(appVersionBug)) {
            return;
        }
        // The installed version name is split the same way, and each compared part is read with
        // Integer.parseInt.
        String[] currentVerArr = AppUtils.getAppVersionName().split("\\.");
        // With server 2.3.1 and installed 2.3.0, major and minor tie and 1 > 0, so the bean is
        // posted. With server 2.2.9 and installed 2.3.0, 2 < 3 at the minor, so nothing is posted.
        if (Integer.parseInt(appVersionMain) > Integer.parseInt(currentVerArr[0])) {//主版本
            data.postValue(ErrorInfo.success(bean));
        } else if (Integer.parseInt(appVersionMain) == Integer.parseInt(currentVerArr[0])) {
            if (Integer.parseInt(appVersionSub) > Integer.parseInt(currentVerArr[1])) {//子版本号
                data.postValue(ErrorInfo.success(bean));
            } else if (Integer.parseInt(appVersionSub) == Integer.parseInt(currentVerArr[1])) {
                if (Integer.parseInt(appVersionBug) > Integer.parseInt(currentVerArr[2])) {
                    data.postValue(ErrorInfo.success(bean));
                }
            }
        }
    }

    @Override
    public void onMessageError(String msg) { }
}
