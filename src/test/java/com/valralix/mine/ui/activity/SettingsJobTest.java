package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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

/** The settings jobs, from a saved login through Mine → settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private static JSONObject call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("bsm.server") + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("Authorization", token);
        }
        String text = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JSON.parseObject(text);
    }

    /** A user registered with the backend (password "pass1234") whose login the app has saved, then the app started. */
    private static Host loggedIn(String mobile) throws Exception {
        Host.backend();
        call("GET", "api/mobile/identityCode?type=get&mobile=" + mobile, null, null);
        String code = Host.smsCode(mobile, "get");
        JSONObject reg = call("POST", "api/mobile/register",
                "{\"mobile\":\"" + mobile + "\",\"identityCode\":\"" + code + "\",\"readAgreeMet\":true}", null).getJSONObject("data");
        call("POST", "api/mobile/setPassword", "{\"userId\":\"" + reg.getString("id") + "\",\"password\":\"pass1234\",\"setType\":\"set\"}",
                reg.getString("token"));
        JSONObject login = call("POST", "api/mobile/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"pass1234\"}", null)
                .getJSONObject("data");
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = login.getString("accessToken");
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        Host host = new Host().launch();
        System.out.println("LAUNCH " + host.top() + " " + host.texts());
        host.tap("我的");
        System.out.println("MINE " + host.top() + " " + host.texts());
        host.tap("iv_setting");
        System.out.println("SETTING " + host.top() + " " + host.texts());
        return host;
    }

    @Test
    public void explore() throws Exception {
        Host host = loggedIn("13950000001");
        host.tap("tv_account_security");
        System.out.println("SEC " + host.top() + " " + host.texts());
        host.tap("tv_reset_pwd");
        System.out.println("RESET " + host.top() + " " + host.texts());
        host.type("oldPasswordEditText", "newpass99");
        host.type("newPasswordEditText", "newpass99");
        host.tap("third_text_view");
        System.out.println("AFTER " + host.top() + " " + host.texts() + " " + AppSettings.getLocalLoginInfo());
        host.type("accountEdit", "13950000001");
        host.type("oldPasswordEditText", "newpass99");
        host.tap("hintText");
        System.out.println("RELOGIN " + host.top() + " " + host.texts() + " " + AppSettings.getLocalLoginInfo());
    }

    @Test
    public void explore2() throws Exception {
        Host host = loggedIn("13950000002");
        host.tap("隐私政策");
        System.out.println("PRIV " + host.top() + " " + host.texts());
        android.webkit.WebView web = host.top().findViewById(com.valralix.bsm.common.R.id.browser_view);
        System.out.println("WEB " + org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL());
        host.back();
        host.tap("退出登录");
        System.out.println("OUT " + host.top() + " " + host.texts() + " " + AppSettings.getLocalLoginInfo());
        host.tap("登录");
        System.out.println("LOGIN " + host.top() + " " + host.texts());
        host.tap("privacyText");
        System.out.println("DLG " + host.top() + " " + host.texts());
        Thread.sleep(3500); host.settle();
        System.out.println("DLG2 " + host.top() + " " + host.texts());
    }

    @Test
    public void explore3() throws Exception {
        Host host = loggedIn("13950000003");
        host.tap("账号与安全");
        host.tap("注销账号");
        System.out.println("CANCEL " + host.top() + " " + host.texts());
        host.tap("tv_cancel_account");
        System.out.println("CDLG " + host.top() + " " + host.texts());
        host.tap("确定");
        System.out.println("CDONE " + host.top() + " " + host.texts() + " " + AppSettings.getLocalLoginInfo());
    }
}
