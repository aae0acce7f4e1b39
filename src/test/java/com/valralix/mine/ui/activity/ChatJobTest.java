/*
 * Runs end-to-end tests of the customer chat against a live backend whose base URL comes from the
 * bsm.server system property. chat() registers and logs in a user over HTTP, saves that login
 * where the app reads it, then opens the chat and waits for the greeting. The static token and
 * userId it sets are what call() and conversation() use afterwards, so those helpers depend on
 * chat() having run first. Other tests in the package reuse chat, conversation, has and waitFor.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valralix.mine.model.IMBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.model.LoginInfo;
import app.util.AppSettings;
import app.util.ChatClient;
import start.Host;

/** The customer chat: the session from the backend, text both ways over socket.io, a photo from the gallery or the camera. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /**
     * Sent as the Authorization header on every call; while null, an empty header is sent instead.
     */
    static String token;
    /**
     * The id that register returns, used to read this user's conversation.
     */
    static String userId;

    /**
     * Sends GET when body is null and POST with that JSON text otherwise, then parses the response
     * body as a JSON object whatever the status. The path is appended straight to the base URL,
     * and the paths here carry no leading slash.
     */
    static JSONObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("bsm.server") + path))
                .header("Content-Type", "application/json").header("Authorization", token == null ? "" : token);
        request = body == null ? request.GET() : request.POST(HttpRequest.BodyPublishers.ofString(body));
        return JSON.parseObject(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /** The chat as the service console reads it. */
    static JSONArray conversation() throws Exception {
        return call("api/im/conversation?userid=" + userId, null).getJSONArray("data");
    }

    /** Socket events come on their own thread: settles until done, at most 10 s. */
    static void waitFor(Host host, BooleanSupplier done) {
        // Each pass settles the host before checking again. The supplier is checked once more
        // after the loop, so the assertion reports the last state even when the deadline ran out.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            host.settle();
        }
        assertTrue("waited 10 s", done.getAsBoolean());
    }

    /** A user whose login the app has saved; the chat opened as another app would open it. */
    static Host chat(String mobile) throws Exception {
        Host.backend();
        // Cleared so the register and code requests go out without the previous test's token.
        token = null;
        // Requests a code of type get; register is then sent with Host.smsCode for the same mobile
        // and the matching type.
        call("api/mobile/identityCode?type=get&mobile=" + mobile, null);
        userId = call("api/mobile/register", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "get")
                + "\",\"readAgreeMet\":true}").getJSONObject("data").getString("id");
        call("api/mobile/identityCode?type=login&mobile=" + mobile, null);
        // Login needs its own code of type login, and its accessToken becomes the token for every
        // later call.
        token = call("api/mobile/login", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "login") + "\"}")
                .getJSONObject("data").getString("accessToken");
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = token;
        // The login and flags are saved before launch, so the app starts as this user with the
        // first-open and agreement flags already set.
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        AppSettings.saveBoolean("IS_READ_PRIVACY", true);
        AppSettings.saveBoolean("IS_READ_USER", true);
        AppSettings.saveInt("APP_PRIVACY_ID", 3);
        AppSettings.saveInt("APP_USER_SERVE_ID", 2);
        Host host = new Host().launch();
        // Opened with a nickName extra, the way another app would open it. Waiting for the
        // greeting confirms the chat has connected before a test sends anything.
        host.open("com.valralix.mine.ui.activity.IMActivity", "nickName=Driver");
        assertTrue(host.top() instanceof IMActivity);
        waitFor(host, () -> host.texts().toString().contains("您好，在线客服已接入"));
        return host;
    }

    /**
     * Linear scan: returns true at the first entry that matches both calltype and msgtype, and
     * false for an empty conversation.
     */
    static boolean has(JSONArray conversation, String calltype, String msgtype) {
        for (int i = 0; i < conversation.size(); i++) {
            JSONObject m = conversation.getJSONObject(i);
            if (calltype.equals(m.getString("calltype")) && msgtype.equals(m.getString("msgtype"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void textReachesTheServiceAndItsReplyComesBack() throws Exception {
        Host host = chat("13980000001");
        host.type("edt_text", "预约的电池什么时候到站？");
        host.enter("edt_text");
        waitFor(host, () -> host.texts().contains("预约的电池什么时候到站？"));
        // For a fresh user, the typed text is entry 0 of the conversation.
        assertEquals("预约的电池什么时候到站？", conversation().getJSONObject(0).getString("message"));

        // Replies the way the service console would. The reply arrives on the socket thread, hence
        // the wait on the message list.
        call("api/im/reply", "{\"userid\":\"" + userId + "\",\"message\":\"电池已在站内充电，请按时到站。\"}");
        IMActivity chat = (IMActivity) host.top();
        waitFor(host, () -> chat.messages.get(chat.messages.size() - 1).getMessage().equals("电池已在站内充电，请按时到站。"));
        IMBean last = chat.messages.get(chat.messages.size() - 1);
        // The reply ends the list with item type 2, and the user's text just before it has type 3.
        assertEquals(2, last.getItemType());
        assertEquals(3, chat.messages.get(chat.messages.size() - 2).getItemType());
    }

    @Test
    public void aDroppedConnectionIsShownAndTheChatConnectsAgain() throws Exception {
        Host host = chat("13980000005");
        // Drops the socket directly; the app must show the disconnect text and then connect again
        // on its own, each within a 10 s wait.
        ChatClient.getInstance().socket.disconnect();
        waitFor(host, () -> host.texts().contains("断开连接"));
        waitFor(host, () -> ChatClient.getInstance().socket.connected());
    }

    /** Waits until the service console has the user's image, and returns its path on the server. */
    static String imageReceived(Host host) throws Exception {
        waitFor(host, () -> {
            try {
                return has(conversation(), "呼入", "image");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Entry 0 is taken as the image, which holds for a fresh user who has sent nothing else;
        // its message is the server path.
        String path = conversation().getJSONObject(0).getString("message");
        IMActivity chat = (IMActivity) host.top();
        // The sent image becomes an item of type 5, and its message ends with the server path,
        // which ties the bubble to the stored file.
        waitFor(host, () -> chat.messages.get(chat.messages.size() - 1).getItemType() == 5);
        assertTrue(chat.messages.get(chat.messages.size() - 1).getMessage().endsWith(path));
        return path;
    }

    @Test
    public void photoFromTheGalleryIsUploadedKeptAndShown() throws Exception {
        Host host = chat("13980000002");
        host.tap("iv_more");
        host.tap("图片");
        assertNotNull(host.pendingPermissions());
        host.answerPermissions(true);
        // The last intent sent to other apps must be the gallery pick.
        assertEquals(Intent.ACTION_PICK, Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1).getAction());
        host.photo();
        String path = imageReceived(host);
        HttpResponse<byte[]> file = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(System.getProperty("bsm.server") + path.substring(1))).build(), HttpResponse.BodyHandlers.ofByteArray());
        // A decodable image with a positive width shows the upload was stored intact, not just
        // recorded.
        assertTrue(ImageIO.read(new java.io.ByteArrayInputStream(file.body())).getWidth() > 0);
    }

    @Test
    public void photoTakenWithTheCameraIsSent() throws Exception {
        Host host = chat("13980000004");
        host.tap("iv_more");
        host.tap("拍照");
        host.answerPermissions(true);
        Intent capture = Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        host.photo();
        imageReceived(host);
    }

    @Test
    public void cameraRefusedTakesNoPhoto() throws Exception {
        Host host = chat("13980000003");
        // Counts the intents already sent, so only the ones that follow the refusal are checked.
        int before = Host.OTHER_APPS.size();
        host.tap("iv_more");
        host.tap("拍照");
        assertEquals("android.permission.CAMERA", host.pendingPermissions()[0]);
        host.answerPermissions(false);
        for (int i = before; i < Host.OTHER_APPS.size(); i++) {
            assertTrue(!MediaStore.ACTION_IMAGE_CAPTURE.equals(Host.OTHER_APPS.get(i).getAction()));
        }
        // Nothing reached the console either.
        assertEquals(0, conversation().size());
    }
}
