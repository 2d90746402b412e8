/*
 * Represents a pushed message that can be built from XML attributes, a database Cursor or a
 * Parcel, and saved as ContentValues. XML parsing forwards every attribute to an embedded
 * Advertisement, so the message and its advertisement are filled from one element. The Cursor path
 * and toContentValues cover only id, title, url, pushtime, the read flag and msgtype, while the
 * Parcel carries all nine fields.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.MessageCreator;

public class Message extends BaseEntity {

	private String id;
	private String title;
	private String url;
	private String pushtime;
	private boolean read;
	private String msgtype;
	private Advertisement advertisement;
	private String sectitle;
	private String actid;

	public Message() {
	}

	/**
	 * Field order must match writeToParcel exactly. read is stored as an int where 1 means true,
	 * and advertisement is read back with this class's loader.
	 */
	public Message(Parcel in) {

		id = in.readString();
		title = in.readString();
		url = in.readString();
		pushtime = in.readString();
		read = in.readInt() == 1;
		msgtype = in.readString();
		advertisement = (Advertisement) in.readValue(Message.class
				.getClassLoader());

		sectitle = in.readString();
		actid = in.readString();
	}

	public Message(Cursor cursor) {

		int id = cursor.getColumnIndex("id");
		if (id > -1) {
			this.id = cursor.getString(id);
		}

		int title = cursor.getColumnIndex("title");
		if (title > -1) {
			this.title = cursor.getString(title);
		}

		int url = cursor.getColumnIndex("url");
		if (url > -1) {
			this.url = cursor.getString(url);
		}

		int pushtime = cursor.getColumnIndex("pushtime");
		if (pushtime > -1) {
			this.pushtime = cursor.getString(pushtime);
		}

		// The database column is isread, not read, and only the value 1 counts as read.
		int read = cursor.getColumnIndex("isread");
		if (read > -1) {
			this.read = cursor.getInt(read) == 1 ? true : false;
		}
		int t = cursor.getColumnIndex("msgtype");
		if (t > -1) {
			msgtype = cursor.getString(t);
		}
	}

	public Message(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues cv = new ContentValues();
		cv.put("id", this.id);
		cv.put("title", this.title);
		cv.put("url", this.url);
		cv.put("pushtime", this.pushtime);
		// Stored as a boolean under isread, which the Cursor constructor reads back as an int
		// compared with 1.
		cv.put("isread", this.read);
		cv.put("msgtype", this.msgtype);
		return cv;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setAttribute(String name, String value) {
		if ("id".equals(name)) {
			this.id = value;
		}

		if ("title".equals(name)) {
			this.title = value;
		}

		if ("url".equals(name)) {
			this.url = value;
		}

		if ("pushtime".equals(name)) {
			this.pushtime = value;
		}

		// The XML attribute for the message type is t, while the database column is msgtype.
		if ("t".equals(name)) {
			this.msgtype = value;
		}

		// The advertisement is created on the first attribute of any name. It then receives every
		// attribute, including ones also stored on the message, such as id or title.
		if (advertisement == null) {
			advertisement = new Advertisement();
		}

		advertisement.setAttribute(name, value);

		if ("sectitle".equals(name)) {
			this.sectitle = value;
		}

		if ("actid".equals(name)) {
			this.actid = value;
		}

	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getId() {
		return id == null ? "" : id.trim();
	}

	public String getTitle() {
		return title == null ? "" : title.trim();
	}

	public String getUrl() {
		return url == null ? "" : url.trim();
	}

	public int describeContents() {
		return 0;
	}

	public String getPushTime() {
		return pushtime == null ? "" : pushtime.trim();
	}

	public boolean isRead() {
		return this.read;
	}

	public String getMsgtype() {
		return msgtype == null ? "" : msgtype.trim();
	}

	public Advertisement getAdvertisement() {
		return this.advertisement;
	}

	/**
	 * Unlike the other string getters, this one does not trim.
	 */
	public String getSectitle() {
		return sectitle == null ? "" : sectitle;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.url);
		dest.writeString(this.pushtime);
		dest.writeInt(this.read ? 1 : 0);
		dest.writeString(this.msgtype);
		dest.writeValue(this.advertisement);

		dest.writeString(this.sectitle);
		dest.writeString(this.actid);
	}

	public static final Creator CREATOR = new MessageCreator();
}
