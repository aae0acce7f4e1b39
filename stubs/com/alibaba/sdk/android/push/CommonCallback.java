// Stand-in for Alibaba Cloud push (com.aliyun.ams:alicloud-android-push, not served by Maven Central): result callback.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
