/*
 * Carries one user record and the list of fleet records attached to it, all as plain mutable
 * fields. Every accessor reads or writes its field directly, with no check, copy or conversion, so
 * values come back exactly as they were set. Fields that are never set keep their Java defaults: 0
 * for ints, false for booleans and null for strings and the list. The nested FleetsDTO works the
 * same way and is reached only through the fleets list.
 */
package com.valralix.bsm.common.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserInfoBean {

	/**
	 * The int ids cannot be null, so an unset id reads as 0 and looks the same as a stored 0.
	 */
	private int driverId;
	/**
	 * Null until setFleets is called, so iterating the result of getFleets without a check throws
	 * NullPointerException.
	 */
	private List<FleetsDTO> fleets;
	private String mobile;
	private String nickname;
	private String plateNumber;
	private String userType;
	private int vehicleId;
	private String vehicleVin;
	private boolean verified;

	public int getDriverId() {
		return driverId;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * this bean.
	 */
	public List<FleetsDTO> getFleets() {
		return fleets;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getUserType() {
		return userType;
	}

	public int getVehicleId() {
		return vehicleId;
	}

	public String getVehicleVin() {
		return vehicleVin;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	/**
	 * Stores the caller's list by reference. Null is accepted and clears the fleets.
	 */
	public void setFleets(List<FleetsDTO> fleets) {
		this.fleets = fleets;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setVehicleId(int vehicleId) {
		this.vehicleId = vehicleId;
	}

	public void setVehicleVin(String vehicleVin) {
		this.vehicleVin = vehicleVin;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	@Keep
	public static class FleetsDTO {
		private String bizUserId;
		/**
		 * chargeCycle is an int while chargeCycleZw is a String. They are independent fields, and
		 * nothing here keeps them in step; the same holds for chargeMode and chargeModeZw.
		 */
		private int chargeCycle;
		private String chargeCycleZw;
		private String chargeMode;
		private String chargeModeZw;
		private String chiefDriver;
		private String chiefDriverMobile;
		private String contactName;
		/**
		 * createdAt and updatedAt are plain Strings, and this class neither parses them nor checks
		 * their format.
		 */
		private String createdAt;
		private String creditCode;
		private String customer;
		private int dateLength;
		private String dateType;
		/**
		 * This boolean is read through isDefaultOrNot, following the is-prefix convention for
		 * boolean getters.
		 */
		private boolean defaultOrNot;
		/**
		 * errorMsg is only a stored String; nothing in this class fills it in by itself.
		 */
		private String errorMsg;
		private String fleetName;
		private int id;
		private String mobile;
		private int operatorId;
		/**
		 * price is an int, so it holds whole numbers only and reads 0 when unset.
		 */
		private int price;
		private int rowNum;
		private String sourceDocumentNo;
		private String sourceSystem;
		/**
		 * status has no constants and no range check here, so any int can be stored.
		 */
		private int status;
		private String updatedAt;

		public String getBizUserId() {
			return bizUserId;
		}

		public int getChargeCycle() {
			return chargeCycle;
		}

		public String getChargeCycleZw() {
			return chargeCycleZw;
		}

		public String getChargeMode() {
			return chargeMode;
		}

		public String getChargeModeZw() {
			return chargeModeZw;
		}

		public String getChiefDriver() {
			return chiefDriver;
		}

		public String getChiefDriverMobile() {
			return chiefDriverMobile;
		}

		public String getContactName() {
			return contactName;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public String getCreditCode() {
			return creditCode;
		}

		public String getCustomer() {
			return customer;
		}

		public int getDateLength() {
			return dateLength;
		}

		public String getDateType() {
			return dateType;
		}

		public boolean isDefaultOrNot() {
			return defaultOrNot;
		}

		public String getErrorMsg() {
			return errorMsg;
		}

		public String getFleetName() {
			return fleetName;
		}

		public int getId() {
			return id;
		}

		public String getMobile() {
			return mobile;
		}

		public int getOperatorId() {
			return operatorId;
		}

		public int getPrice() {
			return price;
		}

		public int getRowNum() {
			return rowNum;
		}

		public String getSourceDocumentNo() {
			return sourceDocumentNo;
		}

		public String getSourceSystem() {
			return sourceSystem;
		}

		public int getStatus() {
			return status;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public void setBizUserId(String bizUserId) {
			this.bizUserId = bizUserId;
		}

		public void setChargeCycle(int chargeCycle) {
			this.chargeCycle = chargeCycle;
		}

		public void setChargeCycleZw(String chargeCycleZw) {
			this.chargeCycleZw = chargeCycleZw;
		}

		public void setChargeMode(String chargeMode) {
			this.chargeMode = chargeMode;
		}

		public void setChargeModeZw(String chargeModeZw) {
			this.chargeModeZw = chargeModeZw;
		}

		public void setChiefDriver(String chiefDriver) {
			this.chiefDriver = chiefDriver;
		}

		public void setChiefDriverMobile(String chiefDriverMobile) {
			this.chiefDriverMobile = chiefDriverMobile;
		}

		public void setContactName(String contactName) {
			this.contactName = contactName;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public void setCreditCode(String creditCode) {
			this.creditCode = creditCode;
		}

		public void setCustomer(String customer) {
			this.customer = customer;
		}

		public void setDateLength(int dateLength) {
			this.dateLength = dateLength;
		}

		public void setDateType(String dateType) {
			this.dateType = dateType;
		}

		public void setDefaultOrNot(boolean defaultOrNot) {
			this.defaultOrNot = defaultOrNot;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}

		public void setFleetName(String fleetName) {
			this.fleetName = fleetName;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setOperatorId(int operatorId) {
			this.operatorId = operatorId;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setRowNum(int rowNum) {
			this.rowNum = rowNum;
		}

		public void setSourceDocumentNo(String sourceDocumentNo) {
			this.sourceDocumentNo = sourceDocumentNo;
		}

		public void setSourceSystem(String sourceSystem) {
			this.sourceSystem = sourceSystem;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
		}
	}
}
