package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.AppCreator;

/**
 * 推荐应用
 */
public class App implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new AppCreator();

	private String title;

	private String content;

	private String iconUrl;

	private String url;

	public App(Parcel source) {
		this.title = source.readString();
		this.content = source.readString();
		this.iconUrl = source.readString();
		this.url = source.readString();
	}

	public App(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String key = attributes.getLocalName(i);
			setAttribute(key, attributes.getValue(key));
		}
	}

	public void setAttribute(String key, String value) {
		if ("title".equals(key)) {
			this.title = value;
		}
		if ("content".equals(key)) {
			this.content = value;
		}
		if ("icon".equals(key)) {
			this.iconUrl = value;
		}
		if ("url".equals(key)) {
			this.url = value;
		}
	}

	public String getTitle() {
		return title == null ? "" : title.trim();
	}

	public String getContent() {
		return content == null ? "" : content.trim();
	}

	public String getIconUrl() {
		return iconUrl == null ? "" : iconUrl.trim();
	}

	public String getUrl() {
		return url == null ? "" : url.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(iconUrl);
		dest.writeString(url);
	}
}
