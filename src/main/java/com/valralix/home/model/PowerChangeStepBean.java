/*
 * Mutable holder for a step-progress record: a code and message, plate number, vin and order
 * serial number, flags for finish and first, a door status integer, and an ordered list of
 * StepsDTO entries. Unset fields keep Java defaults, so code and doorStatus read 0, both flags
 * read false, and the strings and list are null.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PowerChangeStepBean {

    private String msg;
    private String plateNumber;
    private int code;
    private String vin;
    private String orderSn;
    /**
     * getSteps returns this same list reference, so changes made through the returned list show up
     * in the bean.
     */
    private List<StepsDTO> steps;
    private boolean finish;
    private boolean isFirst;
    private int doorStatus;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public List<StepsDTO> getSteps() {
        return steps;
    }

    public void setSteps(List<StepsDTO> steps) {
        this.steps = steps;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * Named getIsFirst rather than isFirst, so JavaBeans-style tools see the property as isFirst.
     */
    public boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(int doorStatus) {
        this.doorStatus = doorStatus;
    }

    /**
     * Static nested type, so an entry is created without any outer PowerChangeStepBean instance;
     * it carries a string bt, an int cs and a string csStr.
     */
    @Keep
    public static class StepsDTO {

        private String bt;
        private int cs;
        private String csStr;

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public int getCs() {
            return cs;
        }

        public void setCs(int cs) {
            this.cs = cs;
        }

        public String getCsStr() {
            return csStr;
        }

        public void setCsStr(String csStr) {
            this.csStr = csStr;
        }
    }
}
