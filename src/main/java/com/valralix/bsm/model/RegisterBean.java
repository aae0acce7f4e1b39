package com.valralix.bsm.model;

import androidx.annotation.Keep;

/**
 * Answer of the registration and password-reset code checks: the user id, the mobile, and the
 * token that authorises setting the password.
 */
@Keep
public class RegisterBean {
    private String id;
    private String mobile;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
