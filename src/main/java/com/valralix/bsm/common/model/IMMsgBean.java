package com.valralix.bsm.common.model;

import androidx.annotation.Keep;

/**
 * A chat message from the service socket. calltype is 呼出 (from the user) or 呼入 (to the user);
 * msgtype text, image or location; for image and location the message is a server path.
 * createtime is epoch ms.
 */
@Keep
public class IMMsgBean {
    private String calltype;
    private String msgtype;
    private String message;
    private long createtime;

    public String getCalltype() {
        return calltype;
    }

    public void setCalltype(String calltype) {
        this.calltype = calltype;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
