package com.valralix.bsm.ui.activity;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** Registers the mobile with the backend over HTTP and saves its login as the app does. */
    static String loggedIn(String mobile) throws Exception {
        Host.backend();
        call("GET", "api/mobile/identityCode?type=get&mobile=" + mobile, null, null);
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("identityCode", Host.smsCode(mobile, "get"));
        body.put("readAgreeMet", true);
        String token = call("POST", "api/mobile/register", body, null).getJSONObject("data").getString("token");
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = token;
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        return token;
    }

    static JSONObject call(String method, String path, JSONObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bsm.server") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static void p(String tag, Host h) {
        System.out.println(tag + " " + h.top() + " " + h.texts());
    }

    @Test
    public void explore() throws Exception {
        loggedIn("13941000001");
        Host h = new Host().launch();
        h.tap("menuLayout");
        p("A", h);
        h.type("et_plate_prompt", "京A41001");
        h.tap("确定");
        p("B", h);
        h.tap("menuLayout");
        p("C", h);
        h.tap("menuLayout");
        p("D", h);
        h.tap("mineLabel");
        p("E", h);
        h.back();
        p("F", h);
        h.back();
        p("G", h);
    }

    @Test
    public void explore2() throws Exception {
        loggedIn("13941000002");
        System.setProperty("bsm.latestVersion", "9.9.9");
        Host h = new Host().launch();
        System.clearProperty("bsm.latestVersion");
        p("U", h);
        h.tap("立即更新");
        p("V", h);
        System.out.println("FILE " + new java.io.File(h.top().getCacheDir(), "bsm_apk/示例应用PROD.apk").length());
        System.out.println("NEXT " + org.robolectric.Shadows.shadowOf(h.top()).getNextStartedActivity());
        System.out.println("PERM " + java.util.Arrays.toString(org.robolectric.Shadows.shadowOf(h.top()).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void explore3() throws Exception {
        loggedIn("13941000003");
        System.setProperty("bsm.latestVersion", "9.9.9");
        System.setProperty("bsm.forceUpdate", "1");
        Host h = new Host().launch();
        System.clearProperty("bsm.latestVersion");
        System.clearProperty("bsm.forceUpdate");
        h.tap("取消");
        p("X", h);
    }
}
