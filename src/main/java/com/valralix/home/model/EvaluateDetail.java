/*
 * Mutable holder for one order evaluation that HomeApi.getEvaluateDetail emits for an orderSn: a
 * time, text, star level, mark names and station name, all kept as read without parsing or checks.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

@Keep
public class EvaluateDetail {
    private String evaluationTime;
    private String evlContent;
    /**
     * No range check is applied to starLevel; unset it reads 0.
     */
    private int starLevel;
    /**
     * A single string; any splitting into separate names happens outside this class.
     */
    private String starMarkNames;
    private String stationName;

    public String getEvaluationTime() {
        return this.evaluationTime;
    }

    public String getEvlContent() {
        return this.evlContent;
    }

    public int getStarLevel() {
        return this.starLevel;
    }

    public String getStarMarkNames() {
        return this.starMarkNames;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public void setEvlContent(String evlContent) {
        this.evlContent = evlContent;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setStarMarkNames(String starMarkNames) {
        this.starMarkNames = starMarkNames;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
