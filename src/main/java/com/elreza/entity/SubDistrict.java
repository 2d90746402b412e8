/*
 * Extends ShortcutPosition with a parcelled parent id and a Cursor constructor. Its
 * toContentValues always writes id, name, td and pid. It adds the shortcut flag, city, default
 * flag and joined icon parts only for a NearbyParamDao kind store.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.NearbyParamDao;
import unnamed.SubDistrictCreator;

public class SubDistrict extends ShortcutPosition implements Parcelable {

	public SubDistrict() {
	}

	/**
	 * pid comes last, after the id, name, td and icon parts that the superclass constructors read.
	 */
	public SubDistrict(Parcel in) {

		super(in);

		pid = in.readString();
	}
	
	public SubDistrict(Attributes att) {

		super(att);
	}

	
	
	/**
	 * Uses the empty superclass constructors and reads only the columns the cursor has. The icon
	 * parts, city and shortcut flag stay unset.
	 */
	public SubDistrict(Cursor cursor) {
		

		int id = cursor.getColumnIndex("id");
		if (id > -1) {
			this.id = cursor.getString(id);
		}

		int name = cursor.getColumnIndex("name");
		if (name > -1) {
			this.name = cursor.getString(name);
		}

		int td = cursor.getColumnIndex("td");
		if (td > -1) {
			this.td = cursor.getString(td);
		}

		int pid = cursor.getColumnIndex("pid");
		if (pid > -1) {
			this.pid = cursor.getString(pid);
		}

		int def = cursor.getColumnIndex("def");
		if (def > -1) {
			// Only an integer value of 1 marks the district as default.
			this.def = cursor.getInt(def) == 1 ? true : false;
		}

	}

	public void writeToParcel(Parcel dest, int flags) {

		super.writeToParcel(dest, flags);

		dest.writeString(this.pid);
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator CREATOR = new SubDistrictCreator();
	
	@Override
	public ContentValues toContentValues() {

		ContentValues cv = new ContentValues();
		cv.put("id", this.getId());
		cv.put("name", this.getName());
		
		
		cv.put("td", this.getTd());
		cv.put("pid", this.getPid());
		
		if (kind instanceof NearbyParamDao) {
			cv.put("isshortcut", this.shortcut);
			cv.put("city", this.getCity());
			cv.put("def", this.def);
			cv.put("icon", this.getIconPrefix() + "<->" + this.getIconMiddle() + "<->" + this.getIconSuffix());
		}
		
		return cv;
	}
	
}
