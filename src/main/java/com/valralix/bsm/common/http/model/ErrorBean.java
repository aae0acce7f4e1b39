package com.valralix.bsm.common.http.model;

/**
 * The body of a failed HTTP answer: the status code and the message shown to the user.
 */
public class ErrorBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
