package com.valralix.mine.model;

import androidx.annotation.Keep;

/**
 * The chat session the service hands out: the user id and name to connect as, the session id
 * and the app id, all sent on the socket query.
 */
@Keep
public class IMInfoBean {
    private String userid;
    private String name;
    private String sessionid;
    private String appid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
