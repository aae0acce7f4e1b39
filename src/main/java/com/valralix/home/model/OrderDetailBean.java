/*
 * Mutable holder for one order's details that HomeApi.getOrderDetail emits for an orderSn: several
 * amounts as doubles, swap counts, an order number, times, payment status, plate, score and
 * station name. Nothing is computed here: actualPayment, money, settlementAmount and the other
 * amounts are stored independently, and no relation between them is checked. Unset doubles and
 * ints read 0, strings null.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

@Keep
public class OrderDetailBean {
    /**
     * Amounts are binary floating point, so decimal values may not be exact: 0.1 + 0.2 gives
     * 0.30000000000000004, and printing a sum of amounts without rounding can show such tails.
     */
    private double actualPayment;
    private double compositeMoney;
    private double elect;
    private double electMoney;
    /**
     * Held as a String, unlike the boolean in HasEvaluatedBean, so callers compare text here
     * rather than test a flag.
     */
    private String hasEvaluated;
    private double money;
    /**
     * The two swap counts are independent ints; no ordering between them is checked.
     */
    private int numberAfterSwap;
    private int numberBeforeSwap;
    private String osn;
    /**
     * payTime and pitStopTime stay unparsed strings.
     */
    private String payTime;
    private String paymentStatus;
    private String pitStopTime;
    private String plateNumber;
    /**
     * score is an int with no range enforced; unset it reads 0.
     */
    private int score;
    private double serviceMoney;
    private double settlementAmount;
    private String stationName;

    public double getActualPayment() {
        return this.actualPayment;
    }

    public double getCompositeMoney() {
        return this.compositeMoney;
    }

    public double getElect() {
        return this.elect;
    }

    public double getElectMoney() {
        return this.electMoney;
    }

    public String getHasEvaluated() {
        return this.hasEvaluated;
    }

    public double getMoney() {
        return this.money;
    }

    public int getNumberAfterSwap() {
        return this.numberAfterSwap;
    }

    public int getNumberBeforeSwap() {
        return this.numberBeforeSwap;
    }

    public String getOsn() {
        return this.osn;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public String getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getPitStopTime() {
        return this.pitStopTime;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public int getScore() {
        return this.score;
    }

    public double getServiceMoney() {
        return this.serviceMoney;
    }

    public double getSettlementAmount() {
        return this.settlementAmount;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setActualPayment(double actualPayment) {
        this.actualPayment = actualPayment;
    }

    public void setCompositeMoney(double compositeMoney) {
        this.compositeMoney = compositeMoney;
    }

    public void setElect(double elect) {
        this.elect = elect;
    }

    public void setElectMoney(double electMoney) {
        this.electMoney = electMoney;
    }

    public void setHasEvaluated(String hasEvaluated) {
        this.hasEvaluated = hasEvaluated;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNumberAfterSwap(int numberAfterSwap) {
        this.numberAfterSwap = numberAfterSwap;
    }

    public void setNumberBeforeSwap(int numberBeforeSwap) {
        this.numberBeforeSwap = numberBeforeSwap;
    }

    public void setOsn(String osn) {
        this.osn = osn;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPitStopTime(String pitStopTime) {
        this.pitStopTime = pitStopTime;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
