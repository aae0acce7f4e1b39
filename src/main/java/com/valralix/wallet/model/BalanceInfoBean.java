/*
 * Plain mutable beans for paged statement data: a BalanceInfoBean holds one page's lines, its page
 * number and a total, and each ListDTO holds one line. No value is checked or derived; everything
 * goes in and out through getters and setters. @Keep stops code shrinking from removing or
 * renaming these classes and members, so names that other code or serialized data rely on stay as
 * written.
 */
package com.valralix.wallet.model;

import androidx.annotation.Keep;
import java.io.Serializable;
import java.util.List;

/**
 * One page of account statements.
 */
@Keep
public class BalanceInfoBean {
    /**
     * May be null when the page is empty.
     */
    private List<ListDTO> list;
    /**
     * pageNum and total are 0 until set, and nothing here ties total to the size of list.
     */
    private int pageNum;
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One statement line. payType "recharge" adds, "change" spends. Amounts are yuan:
     * accountBalance is this account after the line, sumAccountBalance all accounts. Serializable:
     * the detail screen receives it as an intent extra.
     */
    @Keep
    public static class ListDTO implements Serializable {
        /**
         * A fixed serialVersionUID keeps deserialization from rejecting a ListDTO over a
         * mismatched computed UID after the class has been changed.
         */
        private static final long serialVersionUID = 1L;

        private String businessType;
        private String payType;
        /**
         * Amounts are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004. Round before
         * showing or comparing values.
         */
        private double transactionAmount;
        /**
         * The time is held as text, not as a time value. Parsing it, for example with
         * DateFormatCache.parse, gives 0 when the text does not match the pattern.
         */
        private String transactionTime;
        private String orderNo;
        private String note;
        private double accountBalance;
        private double sumAccountBalance;

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public double getSumAccountBalance() {
            return sumAccountBalance;
        }

        public void setSumAccountBalance(double sumAccountBalance) {
            this.sumAccountBalance = sumAccountBalance;
        }
    }
}
