package com.valralix.bsm.common.model;

import java.util.List;

/**
 * The response envelope every endpoint answers with: code (200 on success), message and data.
 */
public class CommonBean {

    private int code;
    private String message;
    private Object data;
    private List<UseBookingRequest> useBookingRequestList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** The account's booking requests, when the answer lists them. */
    public List<UseBookingRequest> getUseBookingRequestList() {
        return useBookingRequestList;
    }

    public void setUseBookingRequestList(List<UseBookingRequest> useBookingRequestList) {
        this.useBookingRequestList = useBookingRequestList;
    }

    /** One booking request: the battery it is for and its status. */
    public static class UseBookingRequest {
        private String batteryNo;
        private int status;

        public String getBatteryNo() {
            return batteryNo;
        }

        public void setBatteryNo(String batteryNo) {
            this.batteryNo = batteryNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
