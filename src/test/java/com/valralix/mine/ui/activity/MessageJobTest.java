/*
 * Tests the messages screen, whose entries come from booking events made over HTTP before the app
 * starts. userWithBookings registers and logs in a user, binds a plate, then books and cancels at
 * ST0003 as many times as asked, each round giving two messages, and saves the login for the app.
 * The tests check the unread dot on Mine before and after reading, paging of ten and then the
 * rest, and that MessageActivityNew shows the same entries.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valralix.bsm.ui.activity.MainActivity;
import com.valralix.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** Mine → messages: what happens to a booking comes as messages, in pages of 10; reading them clears the dot. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    /**
     * Null during register; login sets it for the plate, booking and cancel calls.
     */
    private static String token;

    private static JSONObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("bsm.server") + path))
                .header("Content-Type", "application/json").header("Authorization", token == null ? "" : token);
        request = body == null ? request.GET() : request.POST(HttpRequest.BodyPublishers.ofString(body));
        return JSON.parseObject(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /** A user with a plate whose login the app has saved; each booking is made and cancelled (two messages). */
    private static void userWithBookings(String mobile, String plate, int bookings) throws Exception {
        Host.backend();
        token = null;
        call("api/mobile/identityCode?type=get&mobile=" + mobile, null);
        call("api/mobile/register", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "get") + "\",\"readAgreeMet\":true}");
        // info is filled across the steps: the mobile now, and the accessToken once login returns.
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        call("api/mobile/identityCode?type=login&mobile=" + mobile, null);
        token = call("api/mobile/login", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "login") + "\"}")
                .getJSONObject("data").getString("accessToken");
        info.accessToken = token;
        call("api/user/bindPlateNumber", "{\"plateNumber\":\"" + plate + "\"}");
        // Each round books the first period at ST0003 and cancels that booking by its number; six
        // rounds give twelve messages.
        for (int i = 0; i < bookings; i++) {
            int period = call("api/bookPanel/periodAndBlocks4App?stationNo=ST0003", null).getJSONObject("data")
                    .getJSONArray("periods").getJSONObject(0).getIntValue("periodId");
            String no = call("api/book/", "{\"periodId\":" + period + ",\"batteryQuantity\":1}").getJSONObject("data").getString("bookOrderNo");
            call("api/book/cancel/" + no, "{}");
        }
        // The login is saved only after the bookings, together with the flags that take the app
        // straight to Main.
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        AppSettings.saveBoolean("IS_READ_PRIVACY", true);
        AppSettings.saveBoolean("IS_READ_USER", true);
        AppSettings.saveInt("APP_PRIVACY_ID", 3);
        AppSettings.saveInt("APP_USER_SERVE_ID", 2);
    }

    /**
     * Reads the dot's visibility from the current top screen, so the caller must be on the screen
     * showing Mine.
     */
    private static int dot(Host host) {
        return host.top().findViewById(R.id.iv_has_msg).getVisibility();
    }

    @Test
    public void bookingMessagesAreListedAndReadingThemClearsTheDot() throws Exception {
        userWithBookings("13960000001", "沪A60001", 1);
        Host host = new Host().launch();
        host.tap("我的");
        // The booking and its cancellation leave unread messages, so the dot shows before the list
        // is opened.
        assertEquals(View.VISIBLE, dot(host));
        host.tap("iv_message");
        assertTrue(host.top() instanceof MessageActivity);
        String texts = host.texts().toString();
        assertTrue(texts, texts.contains("预约取消") && texts.contains("预约成功") && texts.contains("已取消"));
        // The cancellation, the later event, is listed before the booking.
        assertTrue(texts, texts.indexOf("预约取消") < texts.indexOf("预约成功"));
        host.back();
        assertTrue(host.top() instanceof MainActivity);
        // After the list has been opened, the dot is gone on return to Main.
        assertEquals(View.GONE, dot(host));
    }

    @Test
    public void twelveMessagesComeInPagesOfTen() throws Exception {
        userWithBookings("13960000002", "沪A60002", 6);
        Host host = new Host().launch();
        host.tap("我的");
        host.tap("iv_message");
        MessageActivity messages = (MessageActivity) host.top();
        // The first page holds 10 of the 12 messages.
        assertEquals(10, messages.messageList.size());
        // the user pulls the list up for more (the layout's gesture ends in its load-more listener)
        java.lang.reflect.Field listener = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) listener.get(messages.binding.refreshLayout))
                .onLoadMore(messages.binding.refreshLayout);
        // Settling lets the second page's request finish, after which the list holds all 12: the
        // first 10 plus the remaining 2.
        host.settle();
        assertEquals(12, messages.messageList.size());
    }

    @Test
    public void messageActivityNewShowsTheSameListThroughItsPageHelper() throws Exception {
        userWithBookings("13960000003", "沪A60003", 1);
        Host host = new Host().launch();
        // Opened by class name rather than through Mine, so only the list itself is checked.
        host.open("com.valralix.mine.ui.activity.MessageActivityNew");
        assertTrue(host.top() instanceof MessageActivityNew);
        String texts = host.texts().toString();
        assertTrue(texts, texts.contains("预约取消") && texts.contains("预约成功"));
    }
}
