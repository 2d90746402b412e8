/*
 * Extends Item with a tc code, a channel label, an icon and a shortcut flag, built from XML
 * attributes, a Cursor or a Parcel. Each path first fills the Item fields through the superclass
 * and then adds its own. toContentValues writes the shortcut flag only when the kind store is a
 * NearbyParamDao.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.NearbyParamDao;
import unnamed.ShortcutChannelCreator;

public class ShortcutChannel extends Item implements Parcelable {

	public ShortcutChannel() {
	}

	/**
	 * Item's constructor consumes id and name first. The four strings after them must follow
	 * writeToParcel's order.
	 */
	public ShortcutChannel(Parcel in) {

		super(in);

		tc = in.readString();
		channelLabel = in.readString();
		icon = in.readString();
		extra = in.readString();
	}
	
	/**
	 * Item's constructor calls setAttribute, which resolves to this class's override, so tc,
	 * channellabel and icon are parsed as well.
	 */
	public ShortcutChannel(Attributes att) {
		super(att);
	}
	
	public ShortcutChannel(Cursor cursor) {
	
		// Fills id, name, pid and def before reading the columns specific to channels.
		super(cursor);
		
		int tc = cursor.getColumnIndex("tc");
		if (tc > -1) {
			this.tc = cursor.getString(tc);
		}
		
		int channellabel = cursor.getColumnIndex("channellabel");
		if (channellabel > -1) {
			this.channelLabel = cursor.getString(channellabel);
		}
		
		int icon = cursor.getColumnIndex("icon");
		if (icon > -1) {
			this.icon = cursor.getString(icon);
		}
		
	}

	private String tc;

	private String channelLabel;

	private String icon;
	private String extra;

	private boolean shortcut;

	public String getTc() {
		return tc == null ? "" : tc.trim();
	}

	public void setAttribute(String name, String value) {
		super.setAttribute(name, value);

		if ("tc".equals(name)) {
			this.tc = value;
		}

		if ("channellabel".equals(name)) {
			this.channelLabel = value;
		}

		if ("icon".equals(name)) {
			this.icon = value;
		}

	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeString(this.tc);
		dest.writeString(this.channelLabel);
		dest.writeString(this.icon);
		dest.writeString(this.extra);
	}

	public static final Creator CREATOR = new ShortcutChannelCreator();

	public void setShortcut(boolean state) {
		this.shortcut = state;
	}

	protected boolean isShortcut() {
		return this.shortcut;
	}

	public String getChannelLabel() {
		return channelLabel == null ? "" : channelLabel.trim();
	}

	public String getIcon() {
		return icon == null ? "" : icon.trim();
	}
	
	@Override
	public ContentValues toContentValues() {

		ContentValues cv = new ContentValues();
		cv.put("id", this.getId());
		cv.put("name", this.getName());
		cv.put("tc", this.getTc());
		cv.put("channellabel", this.getChannelLabel());
		cv.put("icon", this.getIcon());
		
		// The isshortcut column is written only for the nearby store. Other stores get just the
		// five base columns.
		if (kind instanceof NearbyParamDao) {
			cv.put("isshortcut", this.isShortcut());
		}
		
		return cv;
	}
}
