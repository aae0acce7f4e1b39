package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** A user registered with the backend whose login the app has saved, as after logging in; the app started on Main. */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static Host start(String mobile) throws Exception {
        token(mobile);
        return new Host().launch();
    }

    /** Registers the mobile with the backend and saves its login as the app does after logging in: its token. */
    public static String token(String mobile) throws Exception {
        Host.backend();
        call("GET", "api/mobile/identityCode?type=get&mobile=" + mobile, null, null);
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("identityCode", Host.smsCode(mobile, "get"));
        body.put("readAgreeMet", true);
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = call("POST", "api/mobile/register", body, null).getJSONObject("data").getString("token");
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        return info.accessToken;
    }

    public static void bind(String token, String plate) throws Exception {
        JSONObject body = new JSONObject();
        body.put("plateNumber", plate);
        assertEquals(200, call("POST", "api/user/bindPlateNumber", body, token).getIntValue("code"));
    }

    /** The backend answered as the app's calls are: the JSON envelope. */
    public static JSONObject call(String method, String path, JSONObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bsm.server") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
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
}
