/*
 * Socket.IO listener that posts non-empty event arguments to the main thread as an ImMessageTask
 * of type 0, the status branch.
 */
package app.util;

import io.socket.emitter.Emitter;

public final class ConnectCallback implements Emitter.Listener {
    public final ChatClient.ChatListener listener;
    public ConnectCallback(ChatClient.ChatListener listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object[] args) {
        final ChatClient.ChatListener l = this.listener;
        if (l != null) {
            // Null or empty arguments are dropped here because the task reads the last element.
            if (args != null && args.length > 0)
                TaskExecutors.get().mainThread.execute(new ImMessageTask(args, l, 0));
        }
    }
}
