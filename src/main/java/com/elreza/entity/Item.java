/*
 * Base entity for a named item with an id, an optional parent id and a default flag, built from
 * XML attributes, a database Cursor or a Parcel. Subclasses extend setAttribute, writeToParcel and
 * toContentValues, and use the runtime type of the injected kind store to decide which extra
 * columns to write.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.ChannelParamDao;
import unnamed.ItemCreator;

public class Item extends BaseEntity implements Parcelable {

	public Item() {
	}

	public Item(Parcel in) {
		id = in.readString();
		name = in.readString();
	}
	
	public Item(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}
	
	/**
	 * Each column is read only when the cursor has it, so a query that selects fewer columns
	 * leaves the other fields null or false.
	 */
	public Item(Cursor cursor) {

		int id = cursor.getColumnIndex("id");
		if (id > -1) {
			this.id = cursor.getString(id);
		}

		int name = cursor.getColumnIndex("name");
		if (name > -1) {
			this.name = cursor.getString(name);
		}

		int pid = cursor.getColumnIndex("pid");
		if (pid > -1) {
			this.pid = cursor.getString(pid);
		}

		int def = cursor.getColumnIndex("def");
		if (def > -1) {
			// def is stored as an integer, and only 1 maps to true.
			this.def = cursor.getInt(def) == 1 ? true : false;
		}
	}

	protected String id;
	protected String name;
	protected String pid;

	// 代表是否缺省
	protected boolean def;

	/**
	 * Set through setDao or setParamStore. Subclasses check its runtime type in toContentValues.
	 */
	protected ChannelParamDao kind;

	@Override
	public ContentValues toContentValues() {

		ContentValues cv = new ContentValues();
		cv.put("id", this.getId());
		cv.put("name", this.getName());
		// pid is put as stored, unlike id and name, which pass through the trimming getters.
		cv.put("pid", this.getPid());

		return cv;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setAttribute(String name, String value) {
		if ("id".equals(name)) {
			this.id = value;
		}
		if ("name".equals(name)) {
			this.name = value;
		}

		if ("def".equals(name)) {
			// Only the exact string "1" marks the item as default.
			this.def = "1".equals(value);
		}
	}

	public void setDao(ChannelParamDao kind) {
		this.kind = kind;
	}

	public void setParamStore(ChannelParamDao kind) {
		this.kind = kind;
	}

	public String getId() {
		return id == null ? "" : id.trim();
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getPid() {
		return pid;
	}

	public boolean isDef() {
		return def;
	}

	/**
	 * Only id and name are parcelled. Subclasses that need more fields append them after these,
	 * and their Parcel constructors must read them back in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
	}

	public static final Creator CREATOR = new ItemCreator();
}
