package app.util;

import com.blankj.utilcode.util.LogUtils;
import com.valralix.mine.ui.activity.IMActivity;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * On disconnect, posts a notice to the chat on the main thread and at once schedules a reconnect
 * on the same Socket.
 */
public final class DisconnectCallback implements Emitter.Listener {
    public final ChatClient client;
    public final ChatClient.ChatListener listener;

    public DisconnectCallback(ChatClient client, ChatClient.ChatListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void call(Object[] args) {
        final ChatClient client = this.client;
        final ChatClient.ChatListener l = this.listener;
        LogUtils.d("连接结果disconnect", args);
        // With no listener, nothing is shown and no reconnect is scheduled; with one, client must
        // be non-null.
        if (l != null) {
            long time = System.currentTimeMillis();
            TaskExecutors.get().mainThread.execute(() -> ((IMActivity) l).addMessage(1, "断开连接", time));
            // reconnect
            Socket connection = client.socket;
            // Reconnects using client.socket as it is at this moment.
            connection.connect();
        }

    }

}
