/*
 * Holds one shared chat client's connection settings and socket; getInstance creates it on the
 * first call without locking, and other code fills in and reads the fields.
 */
package app.util;

import io.socket.client.Socket;

public class ChatClient {
    public static ChatClient instance;
    public String url;
    public String token;
    public String account;
    public String userId;
    public String sessionId;
    public String appId;
    public Socket socket; // 建立链接

    /**
     * 消息监听
     */
    public interface ChatListener {
    }

    public static ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }
}
