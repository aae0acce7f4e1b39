// Stand-in for Alibaba Cloud push (com.aliyun.ams:alicloud-android-push, not served by Maven Central): the push service, only what this app uses.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /** Registers this device with the push channel. */
    void register(Context context, CommonCallback callback);

    /** Ties pushes to an account (one account per device; a new bind replaces the old one). */
    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    String getDeviceId();
}
