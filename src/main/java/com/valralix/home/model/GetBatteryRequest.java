/*
 * Pairs a station number with a long start time, the same two values HomeApi.getBattery takes as
 * path and query. Both are set at construction and stay changeable through the setters afterwards.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

@Keep
public class GetBatteryRequest {
    private String stationNo;
    private long startTime;

    public GetBatteryRequest(String stationNo, long startTime) {
        this.stationNo = stationNo;
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getStationNo() {
        return this.stationNo;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }
}
