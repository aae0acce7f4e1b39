/*
 * Stateless Socket.IO listener that only logs the connect event's arguments, so the one shared
 * INSTANCE can be registered wherever it is needed.
 */
package app.util;

import com.blankj.utilcode.util.LogUtils;

import io.socket.emitter.Emitter;

public final class ConnectResultCallback implements Emitter.Listener {
    public static final ConnectResultCallback INSTANCE = new ConnectResultCallback();
    public ConnectResultCallback() {
    }

    @Override
    public final void call(Object[] args) {
        LogUtils.d("连接结果connect", args);
    }
}
