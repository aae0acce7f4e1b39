package com.valralix.bsm.common.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * Stations around the user (/api/book/aroundStation), one page. startTime is not sent by the
 * server: the caller stores the arrival time (epoch ms) it asked with, and pageNum the page it
 * asked for, so the list screen can page and open a station for the same time.
 */
@Keep
public class PowerStationBean {
    /**
     * May be null when the page is empty.
     */
    private List<ListDTO> list;
    private int pageNum;
    private int total;
    private long startTime;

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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * One station as listed: distance in km, arriveAt the expected arrival text, latest marks the
     * station last used. changeType 0 swaps at the rear, 1 under the chassis. stationBookStatus
     * "nobook" means the station takes no bookings; userBookStatus is the user's own booking there
     * (booking, booked or nobook). Coordinates are text.
     */
    @Keep
    public static class ListDTO {
        private String stationNo;
        private String stationName;
        private String stationAddress;
        private String stationLat;
        private String stationLng;
        private double distance;
        private String arriveAt;
        private boolean latest;
        private int changeType;
        private String stationBookStatus;
        private String userBookStatus;
        /**
         * The bookable periods; the first one drives the battery count shown. May be null.
         */
        private List<BookScheduleListDTO> bookScheduleList;

        public String getStationNo() {
            return stationNo;
        }

        public void setStationNo(String stationNo) {
            this.stationNo = stationNo;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public void setStationAddress(String stationAddress) {
            this.stationAddress = stationAddress;
        }

        public String getStationLat() {
            return stationLat;
        }

        public void setStationLat(String stationLat) {
            this.stationLat = stationLat;
        }

        public String getStationLng() {
            return stationLng;
        }

        public void setStationLng(String stationLng) {
            this.stationLng = stationLng;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getArriveAt() {
            return arriveAt;
        }

        public void setArriveAt(String arriveAt) {
            this.arriveAt = arriveAt;
        }

        public boolean isLatest() {
            return latest;
        }

        public void setLatest(boolean latest) {
            this.latest = latest;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public String getStationBookStatus() {
            return stationBookStatus;
        }

        public void setStationBookStatus(String stationBookStatus) {
            this.stationBookStatus = stationBookStatus;
        }

        public String getUserBookStatus() {
            return userBookStatus;
        }

        public void setUserBookStatus(String userBookStatus) {
            this.userBookStatus = userBookStatus;
        }

        public List<BookScheduleListDTO> getBookScheduleList() {
            return bookScheduleList;
        }

        public void setBookScheduleList(List<BookScheduleListDTO> bookScheduleList) {
            this.bookScheduleList = bookScheduleList;
        }

        /**
         * One bookable period: batteries in total and free, and its status (nobook, inbook = bookable,
         * booked).
         */
        @Keep
        public static class BookScheduleListDTO {
            private int batteryAllNum;
            private int batteryReleaseNum;
            private String scheduleBookStatus;

            public int getBatteryAllNum() {
                return batteryAllNum;
            }

            public void setBatteryAllNum(int batteryAllNum) {
                this.batteryAllNum = batteryAllNum;
            }

            public int getBatteryReleaseNum() {
                return batteryReleaseNum;
            }

            public void setBatteryReleaseNum(int batteryReleaseNum) {
                this.batteryReleaseNum = batteryReleaseNum;
            }

            public String getScheduleBookStatus() {
                return scheduleBookStatus;
            }

            public void setScheduleBookStatus(String scheduleBookStatus) {
                this.scheduleBookStatus = scheduleBookStatus;
            }
        }
    }
}
