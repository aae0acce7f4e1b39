/*
 * Request body for unbinding a plate, carrying the plate number, a mobile number, an identity code
 * and a token. All four arrive through the constructor, in the same order as the fields, and each
 * can be replaced by its setter.
 */
package com.valralix.bsm.model;

import androidx.annotation.Keep;

/**
 * 解绑车牌请求实体
 */
@Keep
public class UnBindPlateRequest {

    private String plateNumber;
    private String mobile;
    private String identityCode;
    private String token;

    /**
     * The four arguments are all String and are matched by position, so swapping mobile and
     * identityCode at a call site still compiles.
     */
    public UnBindPlateRequest(String plateNumber, String mobile, String identityCode,
            String token) {
        this.plateNumber = plateNumber;
        this.mobile = mobile;
        this.identityCode = identityCode;
        this.token = token;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getToken() {
        return token;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
