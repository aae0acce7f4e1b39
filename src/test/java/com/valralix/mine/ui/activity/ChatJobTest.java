package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valralix.mine.model.IMBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** The customer chat: the session from the backend, text both ways over socket.io, a photo from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    static String token;
    static String userId;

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
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            host.settle();
        }
        assertTrue("waited 10 s", done.getAsBoolean());
    }

    /** A user whose login the app has saved; the chat opened as another app would open it. */
    static Host chat(String mobile) throws Exception {
        Host.backend();
        token = null;
        call("api/mobile/identityCode?type=get&mobile=" + mobile, null);
        userId = call("api/mobile/register", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "get")
                + "\",\"readAgreeMet\":true}").getJSONObject("data").getString("id");
        call("api/mobile/identityCode?type=login&mobile=" + mobile, null);
        token = call("api/mobile/login", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "login") + "\"}")
                .getJSONObject("data").getString("accessToken");
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = token;
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        AppSettings.saveBoolean("IS_READ_PRIVACY", true);
        AppSettings.saveBoolean("IS_READ_USER", true);
        AppSettings.saveInt("APP_PRIVACY_ID", 3);
        AppSettings.saveInt("APP_USER_SERVE_ID", 2);
        Host host = new Host().launch();
        host.open("com.valralix.mine.ui.activity.IMActivity", "nickName=Driver");
        assertTrue(host.top() instanceof IMActivity);
        waitFor(host, () -> host.texts().toString().contains("您好，在线客服已接入"));
        return host;
    }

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
        assertEquals("预约的电池什么时候到站？", conversation().getJSONObject(0).getString("message"));

        call("api/im/reply", "{\"userid\":\"" + userId + "\",\"message\":\"电池已在站内充电，请按时到站。\"}");
        IMActivity chat = (IMActivity) host.top();
        waitFor(host, () -> chat.messages.get(chat.messages.size() - 1).getMessage().equals("电池已在站内充电，请按时到站。"));
        IMBean last = chat.messages.get(chat.messages.size() - 1);
        assertEquals(2, last.getItemType());
        assertEquals(3, chat.messages.get(chat.messages.size() - 2).getItemType());
    }

    /** The gallery app's picture store: one picture, its file under _data. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photoFromTheGalleryIsUploadedKeptAndShown() throws Exception {
        Host host = chat("13980000002");
        Gallery.picture = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", Gallery.picture);
        Robolectric.setupContentProvider(Gallery.class, "media");

        host.tap("iv_more");
        host.tap("图片");
        assertNotNull(host.pendingPermissions());
        host.answerPermissions(true);
        Intent pick = Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery app answers with the picked picture
        Shadows.shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        waitFor(host, () -> {
            try {
                return has(conversation(), "呼入", "image");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        String path = conversation().getJSONObject(0).getString("message");
        HttpResponse<byte[]> file = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(System.getProperty("bsm.server") + path.substring(1))).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(Gallery.picture.length(), file.body().length);
        IMActivity chat = (IMActivity) host.top();
        waitFor(host, () -> chat.messages.get(chat.messages.size() - 1).getItemType() == 5);
        assertTrue(chat.messages.get(chat.messages.size() - 1).getMessage().endsWith(path));
    }

    @Test
    public void cameraRefusedTakesNoPhoto() throws Exception {
        Host host = chat("13980000003");
        int before = Host.OTHER_APPS.size();
        host.tap("iv_more");
        host.tap("拍照");
        assertEquals("android.permission.CAMERA", host.pendingPermissions()[0]);
        host.answerPermissions(false);
        for (int i = before; i < Host.OTHER_APPS.size(); i++) {
            assertTrue(!MediaStore.ACTION_IMAGE_CAPTURE.equals(Host.OTHER_APPS.get(i).getAction()));
        }
        assertEquals(0, conversation().size());
    }
}
