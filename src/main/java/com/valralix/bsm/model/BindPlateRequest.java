/*
 * Request body carrying a plate number and a token; both come in through the constructor and can
 * be replaced by the setters, with no check for null or empty values.
 */
package com.valralix.bsm.model;

import androidx.annotation.Keep;

/**
 * 绑定车牌请求实体
 */
@Keep
public class BindPlateRequest {

    private String plateNumber;
    private String token;

    public BindPlateRequest(String plateNumber, String token) {
        this.plateNumber = plateNumber;
        this.token = token;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getToken() {
        return token;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
