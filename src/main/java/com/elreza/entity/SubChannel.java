/*
 * Extends Item with a parent id, a tc code and a wanggou flag parsed from XML attributes. The
 * parent id and tc are parcelled after the Item fields. toContentValues adds an iswg column only
 * for a ChoiceParamDao kind store.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.ChoiceParamDao;
import unnamed.SubChannelCreator;

public class SubChannel extends Item implements Parcelable {

	public SubChannel() {
	}

	public SubChannel(Parcel in) {

		super(in);

		pid = in.readString();
		tc = in.readString();
	}
	
	/**
	 * Item's constructor dispatches to this class's setAttribute, so pid, tc and iswanggou are
	 * parsed as well.
	 */
	public SubChannel(Attributes att) {
		super(att);
	}

	private String tc;

	private boolean wanggou;

	public String getTc() {
		return tc == null ? "" : tc.trim();
	}

	public void setAttribute(String name, String value) {
		super.setAttribute(name, value);
		if ("pid".equals(name)) {
			this.pid = value;
		}

		if ("tc".equals(name)) {
			this.tc = value;
		}

		if ("iswanggou".equals(name)) {
			// Only the exact string "1" sets the flag.
			this.wanggou = "1".equals(value);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {

		super.writeToParcel(dest, flags);

		dest.writeString(this.pid);
		dest.writeString(this.tc);
	}

	public static final Creator CREATOR = new SubChannelCreator();
	
	@Override
	public ContentValues toContentValues() {

		ContentValues cv = new ContentValues();
		cv.put("id", this.getId());
		cv.put("name", this.getName());
		cv.put("tc", this.getTc());
		// pid goes in as stored, without trimming.
		cv.put("pid", this.getPid());
		
		if (kind instanceof ChoiceParamDao) {
			cv.put("iswg", this.wanggou);
		}
		
		return cv;
	}
}
