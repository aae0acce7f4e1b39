/*
 * Mutable holder for the booking-panel data that HomeApi.getAppointmentTime emits: two integer
 * limits, a driver name and a list of period entries, each of which also carries a selection flag.
 * @Keep on both classes tells the Android shrinker to retain them and their members, so mapping by
 * field or accessor name still finds them in a shrunk build. Unset ints read 0 and unset
 * references read null.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AppointmentTimeBean {
    /**
     * Both limits are plain ints with no range enforced here; unset they read 0.
     */
    private int bookAvailableUpperLimit;
    private int bookBatteryQuantitySwitch;
    private String driverName;
    /**
     * Null until set; getPeriods returns this same list, not a copy, so edits made through it
     * change this bean.
     */
    private List<PeriodsDTO> periods;

    @Keep
    public static class PeriodsDTO {
        private int availableBlocksNumber;
        private int chargersNum;
        private String period;
        private int periodId;
        /**
         * Starts false on each new instance and changes only through setSelect; it is the one
         * field here with no counterpart in BatteryInfoBean.BookStatusVoDTO.
         */
        private boolean isSelect = false;

        public int getAvailableBlocksNumber() {
            return this.availableBlocksNumber;
        }

        public int getChargersNum() {
            return this.chargersNum;
        }

        public String getPeriod() {
            return this.period;
        }

        public int getPeriodId() {
            return this.periodId;
        }

        public boolean isSelect() {
            return this.isSelect;
        }

        public void setAvailableBlocksNumber(int availableBlocksNumber) {
            this.availableBlocksNumber = availableBlocksNumber;
        }

        public void setChargersNum(int chargersNum) {
            this.chargersNum = chargersNum;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPeriodId(int periodId) {
            this.periodId = periodId;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    public int getBookAvailableUpperLimit() {
        return this.bookAvailableUpperLimit;
    }

    public int getBookBatteryQuantitySwitch() {
        return this.bookBatteryQuantitySwitch;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public List<PeriodsDTO> getPeriods() {
        return this.periods;
    }

    public void setBookAvailableUpperLimit(int bookAvailableUpperLimit) {
        this.bookAvailableUpperLimit = bookAvailableUpperLimit;
    }

    public void setBookBatteryQuantitySwitch(int bookBatteryQuantitySwitch) {
        this.bookBatteryQuantitySwitch = bookBatteryQuantitySwitch;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPeriods(List<PeriodsDTO> periods) {
        this.periods = periods;
    }
}
