package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.ThumimgCreator;

/**
 * 商品图片（img 元素）：url 为图片，thumb 为缩略图
 */
public class Thumimg implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new ThumimgCreator();

	private String url;

	private String thumbUrl;

	private String title;

	private String content;

	public Thumimg(Parcel source) {
		this.url = source.readString();
		this.thumbUrl = source.readString();
		this.title = source.readString();
		this.content = source.readString();
	}

	public Thumimg(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String key = attributes.getLocalName(i);
			setAttribute(key, attributes.getValue(key));
		}
	}

	public void setAttribute(String key, String value) {
		if ("url".equals(key)) {
			this.url = value;
		}
		if ("thumb".equals(key)) {
			this.thumbUrl = value;
		}
		if ("title".equals(key)) {
			this.title = value;
		}
		if ("content".equals(key)) {
			this.content = value;
		}
	}

	public String getUrl() {
		return url == null ? "" : url.trim();
	}

	public String getThumbUrl() {
		return thumbUrl == null ? "" : thumbUrl.trim();
	}

	public String getTitle() {
		return title == null ? "" : title.trim();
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
		dest.writeString(url);
		dest.writeString(thumbUrl);
		dest.writeString(title);
		dest.writeString(content);
	}
}
