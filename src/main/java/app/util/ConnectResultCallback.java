package app.util;

import com.blankj.utilcode.util.c_2;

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
        c_2.a("连接结果connect", args);
    }
}
