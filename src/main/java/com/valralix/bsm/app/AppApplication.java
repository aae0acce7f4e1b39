package com.valralix.bsm.app;

import android.app.Application;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import app.monitor.AppContextHolder;
import app.util.AppSettings;
import app.util.PushInitCallback;
import core.AppHolder;

/**
 * Sets up the app-wide holders and the key-value store. What needs the user's consent waits for
 * agreePrivacy.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        AppHolder.getInstance().init(this);
        Utils.init(this);
        MMKV.initialize(this);
        AppSettings.kv = MMKV.defaultMMKV();
    }

    /** Called once the user has agreed: starts the push channel, which rebinds the saved account. */
    public static void agreePrivacy() {
        PushServiceFactory.init(instance);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(instance, new PushInitCallback());
    }
}
