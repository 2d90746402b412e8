package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.TMessageCreator;

/**
 * 提示消息（tms 元素下的 item）
 */
public class TMessage implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new TMessageCreator();

	private String content;

	public TMessage(Parcel source) {
		this.content = source.readString();
	}

	public TMessage(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String key = attributes.getLocalName(i);
			setAttribute(key, attributes.getValue(key));
		}
	}

	public void setAttribute(String key, String value) {
		if ("content".equals(key)) {
			this.content = value;
		}
	}

	public String getContent() {
		return content == null ? "" : content.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(content);
	}
}
