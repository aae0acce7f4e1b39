/*
 * Mutable holder for the station booking data that HomeApi.getBattery emits for one station number
 * and start time. The top level holds station identity, location, counts and status strings, while
 * four nested @Keep classes hold the per-period schedule, a booking-status summary, a per-charger
 * list and the user's own booking order. No method computes anything: each getter returns its
 * field as stored and each setter overwrites it. A caller walking nested values must check every
 * reference, since unset objects and lists read null, ints 0 and latest false.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BatteryInfoBean {
    /**
     * arriveAt and startTime stay unparsed strings, while GetBatteryRequest and HomeApi.getBattery
     * carry startTime as a long, so any conversion between the two forms happens outside this
     * class.
     */
    private String arriveAt;
    /**
     * Station-level counts; BookScheduleListDTO repeats the same pair of names for each schedule
     * entry, and nothing here keeps the two levels consistent with each other.
     */
    private int batteryAllNum;
    private int batteryReleaseNum;
    private List<BookScheduleListDTO> bookScheduleList;
    private BookStatusVoDTO bookStatusVo;
    private int changeType;
    private List<ChargerInfoListDTO> chargerInfoList;
    /**
     * A plain int with no unit recorded or range checked in this class; unset it reads 0.
     */
    private int distance;
    /**
     * The boolean property is read through isLatest rather than getLatest, following the JavaBeans
     * naming rule for booleans.
     */
    private boolean latest;
    /**
     * powerStationId and stationId are separate ints, and nothing in this class ties one to the
     * other.
     */
    private int powerStationId;
    private String startTime;
    private String stationAddress;
    /**
     * Each status field is a free string; no constants or checks here limit which values it may
     * hold.
     */
    private String stationBookStatus;
    private int stationId;
    /**
     * Latitude and longitude are strings, so a caller must parse them before numeric use and
     * handle null or malformed text; for example Double.parseDouble(null) throws
     * NullPointerException.
     */
    private String stationLat;
    private String stationLng;
    private String stationName;
    /**
     * stationNo is a String like the key HomeApi.getBattery and GetBatteryRequest take, whereas
     * stationId is an int.
     */
    private String stationNo;
    private String stationOperator;
    private UserBookOrderDTO userBookOrder;
    private String userBookStatus;

    /**
     * One schedule entry: an int id, a period and a date kept as strings, a status string, and its
     * own pair of battery counts.
     */
    @Keep
    public static class BookScheduleListDTO {
        private int batteryAllNum;
        private int batteryReleaseNum;
        private int id;
        private String period;
        private String scheduleBookStatus;
        private String scheduleDate;

        public int getBatteryAllNum() {
            return this.batteryAllNum;
        }

        public int getBatteryReleaseNum() {
            return this.batteryReleaseNum;
        }

        public int getId() {
            return this.id;
        }

        public String getPeriod() {
            return this.period;
        }

        public String getScheduleBookStatus() {
            return this.scheduleBookStatus;
        }

        public String getScheduleDate() {
            return this.scheduleDate;
        }

        public void setBatteryAllNum(int batteryAllNum) {
            this.batteryAllNum = batteryAllNum;
        }

        public void setBatteryReleaseNum(int batteryReleaseNum) {
            this.batteryReleaseNum = batteryReleaseNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setScheduleBookStatus(String scheduleBookStatus) {
            this.scheduleBookStatus = scheduleBookStatus;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }
    }

    /**
     * Summary whose availableBlocksNumber, chargersNum and period mirror
     * AppointmentTimeBean.PeriodsDTO, with a string possible in place of that class's periodId and
     * selection flag.
     */
    @Keep
    public static class BookStatusVoDTO {
        private int availableBlocksNumber;
        private int chargersNum;
        private String period;
        private String possible;

        public int getAvailableBlocksNumber() {
            return this.availableBlocksNumber;
        }

        public int getChargersNum() {
            return this.chargersNum;
        }

        public String getPeriod() {
            return this.period;
        }

        public String getPossible() {
            return this.possible;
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

        public void setPossible(String possible) {
            this.possible = possible;
        }
    }

    /**
     * One charger row: battery identity and numbers, charge state strings, and the booking it is
     * linked to through both an int bookOrderId and a String bookOrderNo.
     */
    @Keep
    public static class ChargerInfoListDTO {
        private int batteryCapacity;
        private String batteryId;
        private int batteryQuantity;
        /**
         * Unset, bookOrderId reads 0, so this class alone cannot tell a zero id from a missing
         * one.
         */
        private int bookOrderId;
        private String bookOrderNo;
        private String bookStatus;
        private String chargeNo;
        private String chargeStatus;
        private String period;
        /**
         * remainChargeTime and soc are plain ints with no unit or range enforced here.
         */
        private int remainChargeTime;
        private int soc;

        public int getBatteryCapacity() {
            return this.batteryCapacity;
        }

        public String getBatteryId() {
            return this.batteryId;
        }

        public int getBatteryQuantity() {
            return this.batteryQuantity;
        }

        public int getBookOrderId() {
            return this.bookOrderId;
        }

        public String getBookOrderNo() {
            return this.bookOrderNo;
        }

        public String getBookStatus() {
            return this.bookStatus;
        }

        public String getChargeNo() {
            return this.chargeNo;
        }

        public String getChargeStatus() {
            return this.chargeStatus;
        }

        public String getPeriod() {
            return this.period;
        }

        public int getRemainChargeTime() {
            return this.remainChargeTime;
        }

        public int getSoc() {
            return this.soc;
        }

        public void setBatteryCapacity(int batteryCapacity) {
            this.batteryCapacity = batteryCapacity;
        }

        public void setBatteryId(String batteryId) {
            this.batteryId = batteryId;
        }

        public void setBatteryQuantity(int batteryQuantity) {
            this.batteryQuantity = batteryQuantity;
        }

        public void setBookOrderId(int bookOrderId) {
            this.bookOrderId = bookOrderId;
        }

        public void setBookOrderNo(String bookOrderNo) {
            this.bookOrderNo = bookOrderNo;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public void setChargeNo(String chargeNo) {
            this.chargeNo = chargeNo;
        }

        public void setChargeStatus(String chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setRemainChargeTime(int remainChargeTime) {
            this.remainChargeTime = remainChargeTime;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }
    }

    /**
     * The user's own booking; its bookOrderNo is a String of the same kind
     * HomeApi.cancelBookBattery takes in the path and getPowerChangeStep takes as a query value.
     */
    @Keep
    public static class UserBookOrderDTO {
        private int batteryQuantity;
        private int bookOrderId;
        private String bookOrderNo;
        private String driverName;
        private String period;
        private String plateNumber;

        public int getBatteryQuantity() {
            return this.batteryQuantity;
        }

        public int getBookOrderId() {
            return this.bookOrderId;
        }

        public String getBookOrderNo() {
            return this.bookOrderNo;
        }

        public String getDriverName() {
            return this.driverName;
        }

        public String getPeriod() {
            return this.period;
        }

        public String getPlateNumber() {
            return this.plateNumber;
        }

        public void setBatteryQuantity(int batteryQuantity) {
            this.batteryQuantity = batteryQuantity;
        }

        public void setBookOrderId(int bookOrderId) {
            this.bookOrderId = bookOrderId;
        }

        public void setBookOrderNo(String bookOrderNo) {
            this.bookOrderNo = bookOrderNo;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }

    public String getArriveAt() {
        return this.arriveAt;
    }

    public int getBatteryAllNum() {
        return this.batteryAllNum;
    }

    public int getBatteryReleaseNum() {
        return this.batteryReleaseNum;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through it changes
     * this bean; null if never set.
     */
    public List<BookScheduleListDTO> getBookScheduleList() {
        return this.bookScheduleList;
    }

    /**
     * Null when never set, so check before reading period or counts from it.
     */
    public BookStatusVoDTO getBookStatusVo() {
        return this.bookStatusVo;
    }

    public int getChangeType() {
        return this.changeType;
    }

    /**
     * Same direct-list return as getBookScheduleList; entries keep whatever order they were set
     * in.
     */
    public List<ChargerInfoListDTO> getChargerInfoList() {
        return this.chargerInfoList;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getPowerStationId() {
        return this.powerStationId;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStationAddress() {
        return this.stationAddress;
    }

    public String getStationBookStatus() {
        return this.stationBookStatus;
    }

    public int getStationId() {
        return this.stationId;
    }

    public String getStationLat() {
        return this.stationLat;
    }

    public String getStationLng() {
        return this.stationLng;
    }

    public String getStationName() {
        return this.stationName;
    }

    public String getStationNo() {
        return this.stationNo;
    }

    public String getStationOperator() {
        return this.stationOperator;
    }

    /**
     * Null when never set, for instance before any booking order has been assigned through
     * setUserBookOrder.
     */
    public UserBookOrderDTO getUserBookOrder() {
        return this.userBookOrder;
    }

    public String getUserBookStatus() {
        return this.userBookStatus;
    }

    public boolean isLatest() {
        return this.latest;
    }

    public void setArriveAt(String arriveAt) {
        this.arriveAt = arriveAt;
    }

    public void setBatteryAllNum(int batteryAllNum) {
        this.batteryAllNum = batteryAllNum;
    }

    public void setBatteryReleaseNum(int batteryReleaseNum) {
        this.batteryReleaseNum = batteryReleaseNum;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through
     * getBookScheduleList; the same holds for setChargerInfoList.
     */
    public void setBookScheduleList(List<BookScheduleListDTO> bookScheduleList) {
        this.bookScheduleList = bookScheduleList;
    }

    public void setBookStatusVo(BookStatusVoDTO bookStatusVo) {
        this.bookStatusVo = bookStatusVo;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setChargerInfoList(List<ChargerInfoListDTO> chargerInfoList) {
        this.chargerInfoList = chargerInfoList;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }

    public void setPowerStationId(int powerStationId) {
        this.powerStationId = powerStationId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setStationBookStatus(String stationBookStatus) {
        this.stationBookStatus = stationBookStatus;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public void setStationOperator(String stationOperator) {
        this.stationOperator = stationOperator;
    }

    public void setUserBookOrder(UserBookOrderDTO userBookOrder) {
        this.userBookOrder = userBookOrder;
    }

    public void setUserBookStatus(String userBookStatus) {
        this.userBookStatus = userBookStatus;
    }
}
