/*
 * Extends Item with a channelhide value, filled from XML attributes, a Cursor or a Parcel. Its
 * Parcel carries only the Item fields. toContentValues adds channelhide only when the kind store
 * is a ChoiceParamDao.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.ChoiceParamDao;
import unnamed.SortCreator;

public class Sort extends Item implements Parcelable {

	public Sort() {
	}

	public Sort(Parcel in) {
		super(in);
	}
	
	public Sort(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}

	/**
	 * Uses Item's empty constructor and reads its own columns, skipping each one the cursor lacks.
	 * pid is not read here.
	 */
	public Sort(Cursor cursor) {

		int id = cursor.getColumnIndex("id");
		if (id > -1) {
			this.id = cursor.getString(id);
		}

		int name = cursor.getColumnIndex("name");
		if (name > -1) {
			this.name = cursor.getString(name);
		}

		int channelhide = cursor.getColumnIndex("channelhide");
		if (channelhide > -1) {
			this.channelHide = cursor.getString(channelhide);
		}

		int def = cursor.getColumnIndex("def");
		if (def > -1) {
			this.def = cursor.getInt(def) == 1 ? true : false;
		}

	}

	private String channelHide;

	public String getChannelHide() {
		return channelHide == null ? "" : channelHide;
	}

	public void setAttribute(String name, String value) {
		super.setAttribute(name, value);

		if ("channelhide".equals(name)) {
			this.channelHide = value;
		}

	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Only id and name are written, which matches the Parcel constructor; it reads nothing beyond
	 * Item's fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Creator CREATOR = new SortCreator();
	
	@Override
	public ContentValues toContentValues() {
		
		ContentValues cv = new ContentValues();
		cv.put("id", this.getId());
		cv.put("name", this.getName());
		
		if (kind instanceof ChoiceParamDao) {
			cv.put("channelhide", this.getChannelHide());
		}
		
		// def is written for every store type, unlike channelhide.
		cv.put("def", this.def);
		
		return cv;
	}
}
