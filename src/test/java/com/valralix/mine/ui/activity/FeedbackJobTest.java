/*
 * Tests the feedback form end to end. A user is set up over HTTP with a plate and one booking, the
 * app is launched on the form, and the submitted record is checked both on screen and through the
 * backend. feedback() sets the static token that call() sends, so call() queries this user's
 * suggestions only after feedback() has run. The tests cover a full submit with its list and
 * detail, the station picker when two rows are tapped in one frame, and when the submit button is
 * enabled.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valralix.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** Settings → feedback: type, text, a required station, an optional appointment and contact; the list and the detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    /**
     * Null during register; login sets it, and it stays set for the booking and suggestion
     * queries.
     */
    private static String token;

    private static JSONObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("bsm.server") + path))
                .header("Content-Type", "application/json").header("Authorization", token == null ? "" : token);
        request = body == null ? request.GET() : request.POST(HttpRequest.BodyPublishers.ofString(body));
        return JSON.parseObject(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /** A user with a plate and one booking, whose login the app has saved; the app started on Mine → settings → feedback. */
    private static Host feedback(String mobile) throws Exception {
        Host.backend();
        // Cleared so a token left by an earlier test is not sent with register.
        token = null;
        call("api/mobile/identityCode?type=get&mobile=" + mobile, null);
        call("api/mobile/register", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "get") + "\",\"readAgreeMet\":true}");
        call("api/mobile/identityCode?type=login&mobile=" + mobile, null);
        token = call("api/mobile/login", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + Host.smsCode(mobile, "login") + "\"}")
                .getJSONObject("data").getString("accessToken");
        // The plate is 沪B plus the mobile's digits from index 6 onward; for example, 13970000001
        // gives 沪B00001.
        call("api/user/bindPlateNumber", "{\"plateNumber\":\"沪B" + mobile.substring(6) + "\"}");
        // Takes the first period offered at station ST0003 and books one battery in it, which
        // gives the form a booking to attach.
        int period = call("api/bookPanel/periodAndBlocks4App?stationNo=ST0003", null).getJSONObject("data")
                .getJSONArray("periods").getJSONObject(0).getIntValue("periodId");
        call("api/book/", "{\"periodId\":" + period + ",\"batteryQuantity\":1}");
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = token;
        // Saved before launch, so the app starts as this user with the first-open and agreement
        // flags already set.
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        AppSettings.saveBoolean("IS_READ_PRIVACY", true);
        AppSettings.saveBoolean("IS_READ_USER", true);
        AppSettings.saveInt("APP_PRIVACY_ID", 3);
        AppSettings.saveInt("APP_USER_SERVE_ID", 2);
        Host host = new Host().launch();
        host.tap("我的");
        host.tap("iv_setting");
        host.tap("意见反馈");
        assertTrue(host.top() instanceof FeedbackActivity);
        return host;
    }

    @Test
    public void feedbackWithAStationIsSentThenListedAndShown() throws Exception {
        Host host = feedback("13970000001");
        host.tap("建议");
        host.type("edt_feedback", "换电站排队太久");
        host.tap("tv_station");
        host.tap("张江高科换电站");
        host.tap("确定");
        host.tap("tv_appointment");
        host.tap("虹桥枢纽换电站");
        host.tap("确定");
        host.type("edt_phone", "13970000001");
        host.tap("btn_submit");
        // Submitting shows a success dialog; dismissing it closes the form and returns to
        // settings.
        assertTrue(host.texts().toString(), host.texts().contains("提交成功"));
        host.tap("我知道了");
        assertTrue(host.top() instanceof SettingActivity);

        // Reopens the form from settings to reach its record list.
        host.tap("意见反馈");
        host.tap("反馈记录");
        assertTrue(host.top() instanceof FeedbackListActivity);
        assertTrue(host.texts().toString(), host.texts().contains("换电站排队太久") && host.texts().contains("张江高科换电站"));
        host.tap("查看");
        assertTrue(host.top() instanceof FeedbackDetailActivity);
        String texts = host.texts().toString();
        assertTrue(texts, texts.contains("换电站排队太久") && texts.contains("张江高科换电站") && texts.contains("13970000001"));
        // The first suggestion the backend lists is the one just sent, and the station tapped by
        // name is stored as ST0001.
        JSONObject sent = call("api/mobile/queryCustomerSuggestions", null).getJSONArray("data").getJSONObject(0);
        assertEquals("ST0001", sent.getString("stationNo"));
        // The type tapped as 建议 is stored as suggestion.
        assertEquals("suggestion", sent.getString("suggestType"));
        // The booking number attached to the feedback starts with B and also appears in the detail
        // text.
        assertTrue(sent.getString("bookOrderNo"), sent.getString("bookOrderNo").startsWith("B"));
        assertTrue(texts, texts.contains(sent.getString("bookOrderNo")));
        // The detail marks the chosen type: cb_suggest is selected and cb_complain is not.
        assertTrue(host.top().findViewById(R.id.cb_suggest).isSelected());
        assertFalse(host.top().findViewById(R.id.cb_complain).isSelected());
    }

    @Test
    public void ofTwoStationsTappedBeforeTheListRedrawsTheLaterIsTheOneShownAndChosen() throws Exception {
        Host host = feedback("13970000003");
        host.tap("tv_station");
        // Reaches the picker dialog's list directly, so both rows can be clicked before the host
        // settles and the list redraws.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        // Settling lets the list redraw once; only the later row should then be marked, and its
        // name is what confirming writes into tv_station.
        host.settle();
        assertFalse(rows.getChildAt(0).findViewById(R.id.iv_select).isSelected());
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_select).isSelected());
        String later = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        host.tap("确定");
        assertEquals(later, ((TextView) host.top().findViewById(R.id.tv_station)).getText().toString());
    }

    @Test
    public void submitIsRefusedUntilTypeTextAndStationAreGiven() throws Exception {
        Host host = feedback("13970000002");
        host.type("edt_feedback", "没有选择换电站");
        // Text alone leaves submit disabled.
        assertFalse(host.top().findViewById(R.id.btn_submit).isEnabled());
        host.tap("投诉");
        // Text with a type but no station still leaves submit disabled.
        assertFalse(host.top().findViewById(R.id.btn_submit).isEnabled());
        // Tapping a disabled view is expected to throw IllegalStateException with this message, so
        // a tap that goes through fails the test.
        try {
            host.tap("btn_submit");
            throw new AssertionError("a feedback without a station was sent");
        } catch (IllegalStateException refused) {
            assertEquals("not enabled: btn_submit", refused.getMessage());
        }
        host.tap("tv_station");
        host.tap("世纪公园换电站");
        host.tap("确定");
        // Once a station is confirmed the button becomes enabled; since it is never tapped, the
        // backend still lists no suggestion.
        assertTrue(host.top().findViewById(R.id.btn_submit).isEnabled());
        assertEquals(0, call("api/mobile/queryCustomerSuggestions", null).getJSONArray("data").size());
    }
}
