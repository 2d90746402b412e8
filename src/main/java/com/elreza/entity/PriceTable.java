/*
 * Holds a key string and a value string, set through setters and carried through a Parcel in
 * key-then-value order.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PriceTableCreator;

public class PriceTable implements Parcelable {

	private String key;
	private String value;

	public PriceTable() {
	}

	public PriceTable(Parcel in) {

		key = in.readString();
		value = in.readString();
	}

	/**
	 * getContent returns the trimmed key and getType returns the trimmed value, each empty when
	 * null.
	 */
	public String getContent() {
		return key == null ? "" : key.trim();
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return value == null ? "" : value.trim();
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.key);
		dest.writeString(this.value);
	}

	public static final Creator CREATOR = new PriceTableCreator();
}
