package callback;

import com.blankj.utilcode.util.LogUtils;
import com.valralix.mine.ui.activity.AddressActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ChatClient;

/**
 * Sends the place picked in AddressActivity into the chat as a location message, over the same
 * socket and with the same session fields as a text message. Nothing is sent without a socket.
 */
public final class AddressResultCallback implements AddressActivity.SendLocationCallback {
    public static final AddressResultCallback INSTANCE = new AddressResultCallback();

    private AddressResultCallback() {
    }

    @Override
    public void onLocationSelected(double latitude, double longitude, String name, String address) {
        ChatClient chatClient = ChatClient.getInstance();
        if (chatClient.socket == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("appid", chatClient.appId);
            object.put("userid", chatClient.userId);
            object.put("type", "location");
            object.put("session", chatClient.sessionId);
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            object.put("name", name);
            object.put("address", address);
            LogUtils.d("消息发送", object);
            chatClient.socket.emit("message", object);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
