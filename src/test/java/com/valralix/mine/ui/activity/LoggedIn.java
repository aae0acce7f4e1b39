package com.valralix.mine.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.model.LoginInfo;
import app.util.AppSettings;
import start.Host;

/** A user registered with the backend whose login the app has saved, as after logging in; the app started on Main. */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static Host start(String mobile) throws Exception {
        Host.backend();
        call("api/mobile/identityCode?type=get&mobile=" + mobile, null);
        LoginInfo info = new LoginInfo();
        info.mobile = mobile;
        info.accessToken = call("api/mobile/register", "{\"mobile\":\"" + mobile + "\",\"identityCode\":\""
                + Host.smsCode(mobile, "get") + "\",\"readAgreeMet\":true}").getJSONObject("data").getString("token");
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(info));
        AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        return new Host().launch();
    }

    private static JSONObject call(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("bsm.server") + path))
                .header("Content-Type", "application/json");
        request = body == null ? request.GET() : request.POST(HttpRequest.BodyPublishers.ofString(body));
        return JSON.parseObject(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }
}
