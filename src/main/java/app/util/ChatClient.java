package app.util;

import app.socket.SocketConnection;

public class ChatClient {
    public static ChatClient instance;
    public String url;
    public String token;
    public String account;
    public SocketConnection connection; // 建立链接

    /**
     * 消息监听
     */
    public interface ChatListener {
    }

    /**
     * Creates the shared instance on first call. Later calls return it unless the public field is
     * reassigned.
     */
    public static ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }
}
