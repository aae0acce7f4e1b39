/*
 * Tests the settings flows against the backend. settings() registers a user over HTTP, saves that
 * user's login and agreement flags into AppSettings, launches the app and opens settings. Each
 * test then taps through one flow and checks the top activity, the shown texts, the saved login or
 * the backend's answer through call(). The class has no @After that clears AppSettings, and each
 * test uses its own mobile.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valralix.bsm.common.ui.activity.AgreementActivity;
import com.valralix.bsm.ui.activity.LoginActivity;
import com.valralix.bsm.ui.activity.MainActivity;
import com.valralix.bsm.ui.activity.SelectLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** Mine → settings: reset password, log out, cancel the account, the agreements as a page and in the dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Appends path to the bsm.server URL, which ends in "/" when Host starts the backend. It sends
     * a GET when body is null and otherwise POSTs the body as JSON, then parses the reply with
     * fastjson.
     */
    private static JSONObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("bsm.server") + path))
                .header("Content-Type", "application/json");
        request = body == null ? request.GET() : request.POST(HttpRequest.BodyPublishers.ofString(body));
        return JSON.parseObject(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /**
     * A user registered with the backend (password "pass1234"), whose login and agreement (at
     * privacy version privacyId) the app has saved; the app started and Mine → settings opened.
     */
    private static Host settings(String mobile, int privacyId) throws Exception {
        // Must run before the first call, which builds its URL from the bsm.server property that
        // backend() sets.
        Host.backend();
        // Asking for a code makes the backend log an SMS of type "get", which Host.smsCode reads
        // for registration.
        call("api/mobile/identityCode?type=get&mobile=" + mobile, null);
        JSONObject user = call("api/mobile/register", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\""
                + Host.smsCode(mobile, "get") + "\",\"readAgreeMet\":true}").getJSONObject("data");
        call("api/mobile/setPassword", "{\"userId\":\"" + user.getString("id") + "\",\"password\":\"pass1234\"}");
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        // The access token from a real login is saved, so the launched app starts signed in and
        // opens MainActivity, as asserted right after launch.
        info.accessToken = call("api/mobile/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"pass1234\"}")
                .getJSONObject("data").getString("accessToken");
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        AppSettings.saveBoolean("IS_READ_PRIVACY", true);
        AppSettings.saveBoolean("IS_READ_USER", true);
        // Most tests pass 3; the dialog test passes 1, an older version than the backend's, so the
        // app asks again.
        AppSettings.saveInt("APP_PRIVACY_ID", privacyId);
        AppSettings.saveInt("APP_USER_SERVE_ID", 2);
        Host host = new Host().launch();
        assertTrue(host.top() instanceof MainActivity);
        host.tap("我的");
        host.tap("iv_setting");
        assertTrue(host.top() instanceof SettingActivity);
        return host;
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        Host host = settings("13950000011", 3);
        host.tap("账号与安全");
        host.tap("修改密码");
        assertTrue(host.texts().contains("密码重置"));
        // The reset page reuses these field ids; the new password is typed twice.
        host.type("oldPasswordEditText", "newpass99");
        host.type("newPasswordEditText", "newpass99");
        host.tap("third_text_view");
        assertTrue(host.top() instanceof LoginActivity);
        // The success toast is still the latest one unseen, so texts() lists it on the login
        // screen.
        assertTrue(host.texts().contains("[toast] 设置成功"));
        assertNull(AppSettings.getLocalLoginInfo());

        host.type("accountEdit", "13950000011");
        host.type("oldPasswordEditText", "newpass99");
        // Login is refused without the agreement box ticked, so it is tapped before submitting.
        host.tap("agreementCheckBox");
        host.tap("third_text_view");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("13950000011", AppSettings.getLocalLoginInfo().mobile);
    }

    @Test
    public void logoutGoesBackToTheStartWithTheLoginCleared() throws Exception {
        Host host = settings("13950000012", 3);
        host.tap("退出登录");
        assertTrue(host.top() instanceof SelectLoginActivity);
        assertNull(AppSettings.getLocalLoginInfo());
    }

    @Test
    public void cancelAccountMakesTheBackendForgetTheUser() throws Exception {
        Host host = settings("13950000013", 3);
        host.tap("账号与安全");
        host.tap("注销账号");
        host.tap("tv_cancel_account");
        assertTrue(host.texts().contains("您确定要注销账号？"));
        host.tap("确定");
        assertTrue(host.top() instanceof SelectLoginActivity);
        assertTrue(host.texts().contains("[toast] 账号已注销"));
        assertNull(AppSettings.getLocalLoginInfo());
        // Logging in with the cancelled account's old password must now return code 1008 from the
        // backend.
        assertEquals(1008, call("api/mobile/login", "{\"mobile\":\"13950000013\",\"password\":\"pass1234\"}").getIntValue("code"));
    }

    @Test
    public void agreementPageShowsThePrivacyTextFromTheBackend() throws Exception {
        Host host = settings("13950000014", 3);
        host.tap("隐私政策");
        assertTrue(host.top() instanceof AgreementActivity);
        assertTrue(host.texts().contains("隐私协议"));
        WebView page = host.top().findViewById(com.valralix.bsm.common.R.id.browser_view);
        // The privacy text reaches the page as HTML given to browser_view through
        // loadDataWithBaseURL.
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("不会向第三方出售您的个人信息"));
    }

    @Test
    public void agreementDialogCountsDownAndMarksTheUpdatedAgreementsRead() throws Exception {
        // The saved privacy version (1) is older than the backend's (3).
        Host host = settings("13950000015", 1);
        host.tap("退出登录");
        // Logging out leads to SelectLoginActivity, whose login button opens the login screen.
        host.tap("login");
        assertTrue(host.top() instanceof LoginActivity);
        host.tap("《隐私政策》");
        assertTrue(host.texts().toString(), host.texts().contains("[dialog]"));
        // The default is true, so reading false shows the flag was really saved as unread.
        assertFalse(AppSettings.getBoolean("IS_READ_PRIVACY", true));
        // Two passes, one for each agreement shown in turn in the dialog, each with its own
        // countdown.
        for (int agreement = 0; agreement < 2; agreement++) {
            // The page was loaded (the host's WebView tells the client it has finished): the countdown runs.
            assertTrue(host.texts().toString(), host.texts().contains("3 s"));
            // Waits the countdown out (on the looper's clock; the double-tap guard reads the wall clock).
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Thread.sleep(1000);
            host.tap("cd_view");
        }
        assertFalse(host.texts().toString(), host.texts().contains("[dialog]"));
        assertTrue(AppSettings.isAllAgreed());
    }
}
