package com.valralix.bsm.common.model;

import androidx.annotation.Keep;

/**
 * The data of a "plate bound to another mobile" answer: the plate and the mobile it is bound
 * to, handed to the unbind screen.
 */
@Keep
public class PlateNumberBean {
    private String plateNumber;
    private String mobile;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
