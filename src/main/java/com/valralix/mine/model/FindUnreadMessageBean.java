/*
 * Holds a response made of an int code, a message and a boolean data flag, with plain getters and
 * setters; @Keep preserves it through code shrinking, and data reads false until it is set.
 */
package com.valralix.mine.model;

import androidx.annotation.Keep;

@Keep
public class FindUnreadMessageBean {
    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
