/*
 * Holds the result of an update check: version number, date, release notes, size and two URLs,
 * plus two integer flags for forcing the update and showing an alert window. It only stores the
 * values; nothing here reads, compares or validates them.
 */
package com.valralix.bsm.model;

import androidx.annotation.Keep;

@Keep
public class CheckUpdateBean {

    /**
     * Kept as an int, not a boolean, so the code that reads it decides which values mean a forced
     * update; this class accepts any int.
     */
    private int forceUpdate;
    private String verContent;
    private String verDate;
    private String verDownloadUrl;
    private String verNo;
    /**
     * Stored as a double, with no unit fixed by this class.
     */
    private double verSize;
    private String verUrl;
    private int windowAlert;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getVerContent() {
        return verContent;
    }

    public String getVerDate() {
        return verDate;
    }

    public String getVerDownloadUrl() {
        return verDownloadUrl;
    }

    public String getVerNo() {
        return verNo;
    }

    public double getVerSize() {
        return verSize;
    }

    public String getVerUrl() {
        return verUrl;
    }

    public int getWindowAlert() {
        return windowAlert;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVerContent(String verContent) {
        this.verContent = verContent;
    }

    public void setVerDate(String verDate) {
        this.verDate = verDate;
    }

    public void setVerDownloadUrl(String verDownloadUrl) {
        this.verDownloadUrl = verDownloadUrl;
    }

    public void setVerNo(String verNo) {
        this.verNo = verNo;
    }

    public void setVerSize(double verSize) {
        this.verSize = verSize;
    }

    public void setVerUrl(String verUrl) {
        this.verUrl = verUrl;
    }

    public void setWindowAlert(int windowAlert) {
        this.windowAlert = windowAlert;
    }
}
