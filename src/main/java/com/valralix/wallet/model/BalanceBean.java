/*
 * Plain data holder for wallet figures: a balance and a pay amount for each of total, charge, fee,
 * bol and composite. Each has a getter and a setter that read or write the field unchanged. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.valralix.wallet.model;

import androidx.annotation.Keep;

@Keep
public class BalanceBean {
    /**
     * Fields hold 0 until set. No setter checks sign or range, and nothing here keeps totalBalance
     * equal to the sum of the four other balances.
     */
    private float totalBalance;
    private float chargeBalance;
    private float feeBalance;
    private float bolBalance;
    private float compositeBalance;
    /**
     * totalPay is likewise stored independently of chargePay, feePay, bolPay and compositePay, so
     * callers that need a sum must supply it.
     */
    private float totalPay;
    private float chargePay;
    private float feePay;
    private float bolPay;
    private float compositePay;


    public float getBolBalance() {
        return bolBalance;
    }

    public float getBolPay() {
        return bolPay;
    }

    public float getChargeBalance() {
        return chargeBalance;
    }

    public float getChargePay() {
        return chargePay;
    }

    public float getCompositeBalance() {
        return compositeBalance;
    }

    public float getCompositePay() {
        return compositePay;
    }

    public float getFeeBalance() {
        return feeBalance;
    }

    public float getFeePay() {
        return feePay;
    }

    public float getTotalBalance() {
        return totalBalance;
    }

    public float getTotalPay() {
        return totalPay;
    }

    public void setBolBalance(float bolBalance) {
        this.bolBalance = bolBalance;
    }

    public void setBolPay(float bolPay) {
        this.bolPay = bolPay;
    }

    public void setChargeBalance(float chargeBalance) {
        this.chargeBalance = chargeBalance;
    }

    public void setChargePay(float chargePay) {
        this.chargePay = chargePay;
    }

    public void setCompositeBalance(float compositeBalance) {
        this.compositeBalance = compositeBalance;
    }

    public void setCompositePay(float compositePay) {
        this.compositePay = compositePay;
    }

    public void setFeeBalance(float feeBalance) {
        this.feeBalance = feeBalance;
    }

    public void setFeePay(float feePay) {
        this.feePay = feePay;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalPay(float totalPay) {
        this.totalPay = totalPay;
    }
}
