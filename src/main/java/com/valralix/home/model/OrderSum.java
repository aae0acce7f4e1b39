package com.valralix.home.model;

import androidx.annotation.Keep;

/**
 * The unpaid summary over the filtered orders: the unpaid amount as text in yuan and the
 * number of orders.
 */
@Keep
public class OrderSum {
    private String unPayAmount;
    private int orderNumber;

    public String getUnPayAmount() {
        return unPayAmount;
    }

    public void setUnPayAmount(String unPayAmount) {
        this.unPayAmount = unPayAmount;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }
}
