/*
 * Adds a return-code string to BaseResponse, which other responses extend. It is taken from the
 * "rcode" key in setField, and in parcels it is written right after the base fields, before any
 * subclass fields.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RcodeResponseCreator;

/**
 * 带rcode字段的响应基类
 */
public class RcodeResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new RcodeResponseCreator();

	/**
	 * 返回码
	 */
	protected String rcode;

	/**
	 * Reads rcode right after super has read the base fields, to match the write order in
	 * writeToParcel.
	 */
	public RcodeResponse(Parcel source) {
		super(source);
		this.rcode = source.readString();
	}

	public RcodeResponse() {
	}

	/**
	 * @return the rcode
	 */
	public String getRcode() {
		return rcode == null ? "" : rcode.trim();
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("rcode".equals(key)) {
			this.rcode = value;
		}
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(rcode);
	}
}
