/*
 * Mutable holder for an integer count and two double totals, elect and money; @Keep tells the code
 * shrinker to keep this class so it is not removed or renamed.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

@Keep
public class OrderSumBean {

    private int count;
    private double elect;
    private double money;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getElect() {
        return elect;
    }

    public void setElect(double elect) {
        this.elect = elect;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
