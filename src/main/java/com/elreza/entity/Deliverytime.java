package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.DeliverytimeCreator;

/**
 * 送货时间（deliverytime 元素下的 item）
 */
public class Deliverytime implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new DeliverytimeCreator();

	private String id;

	private String name;

	private String isDefault;

	public Deliverytime(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.isDefault = source.readString();
	}

	public Deliverytime(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String key = attributes.getLocalName(i);
			setAttribute(key, attributes.getValue(key));
		}
	}

	public void setAttribute(String key, String value) {
		if ("id".equals(key)) {
			this.id = value;
		}
		if ("name".equals(key)) {
			this.name = value;
		}
		if ("isdefault".equals(key)) {
			this.isDefault = value;
		}
	}

	public String getId() {
		return id == null ? "" : id.trim();
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	public String getIsDefault() {
		return isDefault == null ? "" : isDefault.trim();
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(isDefault);
	}
}
