/*
 * Holds one coupon's text fields. They are filled from XML attributes through setAttribute or from
 * a Parcel, and written to a Parcel in the same order the Parcel constructor reads them. Getters
 * turn null into an empty string and trim, except that the coupon code is returned untrimmed. The
 * list position and checked flag live only in memory.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.CouponCreator;

public class Coupon implements Parcelable {
	private String couponId;
	private String batchId;
	private String name;
	private String faceValue;
	private String startTime;
	private String endTime;
	private String status;
	private String useType;
	private String desc;
	private String couponCode;
	/**
	 * Stays -1 until setPosition is called, and is not parcelled.
	 */
	private int position = -1;
	private boolean checked = false;

	public Coupon() {
	}

	/**
	 * Reads the ten strings in exactly the order writeToParcel writes them; position and checked
	 * are not parcelled, so a copy starts at -1 and unchecked.
	 */
	public Coupon(Parcel in) {
		couponId = in.readString();
		batchId = in.readString();
		name = in.readString();
		faceValue = in.readString();
		startTime = in.readString();
		endTime = in.readString();
		status = in.readString();
		useType = in.readString();
		desc = in.readString();
		couponCode = in.readString();
	}

	public Coupon(Attributes attributes) {
		// Each attribute's value is fetched by its local name and handed to setAttribute.
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getLocalName(i);
			setAttribute(name, attributes.getValue(name));
		}
	}

	public void setPosition(int pos) {
		position = pos;
	}

	/**
	 * Matches exact lowercase names only, so "CouponId" or an unknown name changes nothing; a
	 * repeated name keeps the last value.
	 */
	public void setAttribute(String name, String value) {
		if ("couponid".equals(name)) {
			couponId = value;
		}
		if ("batchid".equals(name)) {
			batchId = value;
		}
		if ("name".equals(name)) {
			this.name = value;
		}
		if ("facevalue".equals(name)) {
			faceValue = value;
		}
		if ("starttime".equals(name)) {
			startTime = value;
		}
		if ("endtime".equals(name)) {
			endTime = value;
		}
		if ("status".equals(name)) {
			status = value;
		}
		if ("usetype".equals(name)) {
			useType = value;
		}
		if ("desc".equals(name)) {
			desc = value;
		}
		if ("couponcode".equals(name)) {
			couponCode = value;
		}
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * 取反selected状态
	 */
	public void toggleChecked() {
		checked = !checked;
	}

	public int getPosition() {
		return position;
	}

	public String getCouponId() {
		return couponId == null ? "" : couponId.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFaceValue() {
		return faceValue == null ? "" : faceValue.trim();
	}

	public String getStartTime() {
		return startTime == null ? "" : startTime.trim();
	}

	public String getEndTime() {
		return endTime == null ? "" : endTime.trim();
	}

	public String getStatus() {
		return status == null ? "" : status.trim();
	}

	public String getUseType() {
		return useType == null ? "" : useType.trim();
	}

	public String getDesc() {
		return desc == null ? "" : desc.trim();
	}

	public String getCouponCode() {
		return couponCode == null ? "" : couponCode;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(couponId);
		dest.writeString(batchId);
		dest.writeString(name);
		dest.writeString(faceValue);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(status);
		dest.writeString(useType);
		dest.writeString(desc);
		dest.writeString(couponCode);
	}

	public static final Parcelable.Creator CREATOR = new CouponCreator();
}
