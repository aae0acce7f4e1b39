/*
 * Holds three integer values for an agreement screen: a privacy value, a user-service value and a
 * view id, read and written through plain getters and setters.
 */
package com.valralix.bsm.model;

import androidx.annotation.Keep;

@Keep
public class AgreementBean {
    private int appPrivacy;
    private int appUserServe;
    private int viewId;

    /**
     * Builds a new instance and copies all three fields straight from bean; bean must not be null,
     * because its fields are read directly.
     */
    public static AgreementBean copy(AgreementBean bean) {
        AgreementBean instant = new AgreementBean();
        instant.appPrivacy = bean.appPrivacy;
        instant.appUserServe = bean.appUserServe;
        instant.viewId = bean.viewId;
        return instant;
    }

    public int getAppPrivacy() {
        return appPrivacy;
    }

    public int getAppUserServe() {
        return appUserServe;
    }

    public int getViewId() {
        return viewId;
    }

    public void setAppPrivacy(int appPrivacy) {
        this.appPrivacy = appPrivacy;
    }

    public void setAppUserServe(int appUserServe) {
        this.appUserServe = appUserServe;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
