/*
 * Carries five pairs of money figures as floats: a balance and a pay amount for each of the total,
 * charge, bol, fee and composite categories. Each field has a plain getter and setter, and no
 * logic links the pairs. The @Keep annotation stops code shrinking from removing or renaming the
 * class and its members, so code that reaches them by name keeps working.
 */
package com.valralix.mine.model;

import androidx.annotation.Keep;

@Keep
public class BalanceBean {

    /**
     * Unset fields read as 0.0f. A float keeps only about seven significant digits, so 123456.78
     * is stored as 123456.78125, and nothing here rounds values to cents.
     */
    private float totalBalance;
    private float totalPay;
    private float chargeBalance;
    private float chargePay;
    private float bolBalance;
    private float bolPay;
    private float feeBalance;
    private float feePay;
    private float compositeBalance;
    private float compositePay;

    public float getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }

    public float getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(float totalPay) {
        this.totalPay = totalPay;
    }

    public float getChargeBalance() {
        return chargeBalance;
    }

    public void setChargeBalance(float chargeBalance) {
        this.chargeBalance = chargeBalance;
    }

    public float getChargePay() {
        return chargePay;
    }

    public void setChargePay(float chargePay) {
        this.chargePay = chargePay;
    }

    public float getBolBalance() {
        return bolBalance;
    }

    public void setBolBalance(float bolBalance) {
        this.bolBalance = bolBalance;
    }

    public float getBolPay() {
        return bolPay;
    }

    public void setBolPay(float bolPay) {
        this.bolPay = bolPay;
    }

    public float getFeeBalance() {
        return feeBalance;
    }

    public void setFeeBalance(float feeBalance) {
        this.feeBalance = feeBalance;
    }

    public float getFeePay() {
        return feePay;
    }

    public void setFeePay(float feePay) {
        this.feePay = feePay;
    }

    public float getCompositeBalance() {
        return compositeBalance;
    }

    public void setCompositeBalance(float compositeBalance) {
        this.compositeBalance = compositeBalance;
    }

    public float getCompositePay() {
        return compositePay;
    }

    public void setCompositePay(float compositePay) {
        this.compositePay = compositePay;
    }
}
