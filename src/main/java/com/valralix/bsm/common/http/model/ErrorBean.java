package com.valralix.bsm.common.http.model;

import androidx.annotation.Keep;

/**
 * The body of a failed HTTP answer: the message to show and the status code.
 */
@Keep
public class ErrorBean {
    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
