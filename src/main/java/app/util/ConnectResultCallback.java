package app.util;

import com.blankj.utilcode.util.LogUtils;

import app.event.EventBus;

public final class ConnectResultCallback implements EventBus.EventListener {
    /**
     * Holds no state, so one shared instance can serve every registration.
     */
    public static final ConnectResultCallback INSTANCE = new ConnectResultCallback();
    public ConnectResultCallback() {
    }

    @Override
    public final void call(Object[] args) {
        LogUtils.d("连接结果connect", args);
    }
}
