package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.OneKeyCreator;

/**
 * 一键支付信息，接收响应的每个字段
 */
public class OneKey implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new OneKeyCreator();

	private String rcode;

	public OneKey() {
	}

	public OneKey(Parcel source) {
		this.rcode = source.readString();
	}

	public String getRcode() {
		return rcode == null ? "" : rcode.trim();
	}

	public void parseField(String key, String value) {
		if ("rcode".equals(key)) {
			this.rcode = value;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rcode);
	}
}
