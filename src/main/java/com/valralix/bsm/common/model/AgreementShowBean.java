package com.valralix.bsm.common.model;

import androidx.annotation.Keep;

/**
 * An agreement text (user agreement or privacy policy) as HTML, loaded into a web view.
 */
@Keep
public class AgreementShowBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
