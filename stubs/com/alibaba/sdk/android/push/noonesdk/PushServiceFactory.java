// Stand-in for Alibaba Cloud push (com.aliyun.ams:alicloud-android-push, not served by Maven Central): PushServiceFactory with an in-process service.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Hands out one in-process CloudPushService. Nothing goes over the network: register gives the
 * device a random id, bindAccount/unbindAccount record the account (readable through
 * boundAccount()) and answer the callback at once.
 */
public final class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The account bound now, or null. */
    public static String boundAccount() {
        return SERVICE.account;
    }

    private static final class LocalPushService implements CloudPushService {

        volatile String account;
        volatile String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            if (callback != null) {
                callback.onSuccess(deviceId);
            }
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (account == null || account.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("ACCOUNT_EMPTY", "account is empty");
                }
                return;
            }
            this.account = account;
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            if (callback != null) {
                callback.onSuccess("");
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
