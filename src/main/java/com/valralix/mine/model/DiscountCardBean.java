package com.valralix.mine.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * The discount cards bound to the account.
 */
@Keep
public class DiscountCardBean {
    /**
     * May be null.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One card: face value and remaining amount in yuan, bindAt the binding time (epoch ms).
     * showCrad is not sent by the server: it records whether the row shows the full card number.
     */
    @Keep
    public static class ListDTO {
        private String cardNo;
        private double cardAmount;
        private double remainAmount;
        private long bindAt;
        private String status;
        private boolean showCrad;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public double getCardAmount() {
            return cardAmount;
        }

        public void setCardAmount(double cardAmount) {
            this.cardAmount = cardAmount;
        }

        public double getRemainAmount() {
            return remainAmount;
        }

        public void setRemainAmount(double remainAmount) {
            this.remainAmount = remainAmount;
        }

        public long getBindAt() {
            return bindAt;
        }

        public void setBindAt(long bindAt) {
            this.bindAt = bindAt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isShowCrad() {
            return showCrad;
        }

        public void setShowCrad(boolean showCrad) {
            this.showCrad = showCrad;
        }
    }
}
