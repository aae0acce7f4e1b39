/*
 * Socket.IO listener that logs each message event and posts it to the main thread as an
 * ImMessageTask of type 1, the chat-message branch.
 */
package app.util;

import com.blankj.utilcode.util.LogUtils;

import io.socket.emitter.Emitter;

public final class ConnectMessageCallback implements Emitter.Listener {
    public final ChatClient.ChatListener listener;

    public ConnectMessageCallback(ChatClient.ChatListener listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object[] args) {
        ChatClient.ChatListener l = this.listener;
        LogUtils.d("连接结果message", args);
        // Only a null listener stops the post; the task then reads args[0].
        if (l != null) {
            TaskExecutors.get().mainThread.execute(new ImMessageTask(args, l, 1));
        }
    }


}
