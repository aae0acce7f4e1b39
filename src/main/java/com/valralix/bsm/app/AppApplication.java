package com.valralix.bsm.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import app.analytics.Analytics;
import app.model.LoginInfo;
import app.monitor.AppContextHolder;
import app.util.AppSettings;
import app.util.PushInitCallback;
import app.util.PushUnbindCallback;
import core.AppHolder;

/**
 * Sets up the app-wide holders and the key-value store. What needs the user's consent waits for
 * agreePrivacy.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    /**
     * Installed before the content providers start, so ClogInitializer (run by androidx.startup)
     * logs an uncaught exception and passes it on here: the crash screen opens with it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Intent crash = new Intent().setClassName(this, "com.valralix.bsm.ui.activity.CrashActivity");
            crash.putExtra("throwable", throwable);
            crash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(crash);
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        AppHolder.getInstance().init(this);
        Utils.init(this);
        MMKV.initialize(this);
        AppSettings.kv = MMKV.defaultMMKV();
        Analytics.getInstance().addListener(this::onEvent);
        routing.Router.init(this);
        // The text the location guards show when the location permission is refused for good.
        app.util.PermissionInterceptorRegistry.INSTANCE.addInterceptor(new app.util.PermissionModalIntercept(
                new modal.PermissionTip(getString(com.valralix.bsm.R.string.location_permission_title), getString(com.valralix.bsm.R.string.location_permission_content)),
                new java.util.ArrayList<>(java.util.Arrays.asList(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))));
    }

    /** Routes the app's events to the screen each names (by class name: the screens are in other modules). */
    private void onEvent(String event) {
        Activity top = AppHolder.getInstance().currentActivity;
        Context from = top != null ? top : this;
        int newTask = top != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK;
        switch (event) {
            case "SELECT_LOGIN":
                // Logged out or the login expired: forget it and start over.
                AppSettings.kv.removeValueForKey("LOCAL_LOGIN_INFO");
                PushServiceFactory.getCloudPushService().unbindAccount(new PushUnbindCallback());
                Intent start = new Intent().setClassName(this, "com.valralix.bsm.ui.activity.SelectLoginActivity");
                start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(start);
                break;
            case "TO_RESET_PWD":
                LoginInfo login = AppSettings.getLocalLoginInfo();
                if (login != null) {
                    // Source 4: after the reset the login is cleared and the login screen opens.
                    Intent reset = new Intent().setClassName(this, "com.valralix.bsm.ui.activity.SetPWDActivity");
                    reset.putExtra("token", login.accessToken);
                    reset.putExtra("setType", "reset");
                    reset.putExtra("currentMobile", login.mobile);
                    reset.putExtra("source", 4);
                    from.startActivity(reset.addFlags(newTask));
                }
                break;
            case "TO_USER_INFO":
                from.startActivity(new Intent().setClassName(this, "com.valralix.mine.ui.activity.UserInfoActivity").addFlags(newTask));
                break;
            case "TO_WALLET_INFO":
                from.startActivity(new Intent().setClassName(this, "com.valralix.wallet.ui.activity.WalletActivity").addFlags(newTask));
                break;
            default:
                break;
        }
    }

    /** Called once the user has agreed: starts the push channel, which rebinds the saved account. */
    public static void agreePrivacy() {
        PushServiceFactory.init(instance);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(instance, new PushInitCallback());
    }
}
