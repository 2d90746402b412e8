/*
 * Models a district that can list its sub-districts, built from a database row, XML attributes or
 * a Parcel and turned back into database values. The id, name and other base fields come from
 * ShortcutPosition; only the child list is kept here, loaded lazily through kind.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.DistrictCreator;
import unnamed.NearbyParamDao;

public class District extends ShortcutPosition implements Parcelable {
	private List children;

	public District() {

	}

	/**
	 * Only id, name and td are read; a missing column (index -1) leaves its field unset.
	 */
	public District(Cursor cursor) {
		int idx = cursor.getColumnIndex("id");
		if (idx > -1) {
			id = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("name");
		if (idx > -1) {
			name = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("td");
		if (idx > -1) {
			td = cursor.getString(idx);
		}
	}

	public District(Parcel in) {
		// Superclass fields come first, then the child list, matching writeToParcel.
		super(in);
		children = in.readArrayList(District.class.getClassLoader());
	}

	public District(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getLocalName(i);
			setAttribute(name, attributes.getValue(name));
		}
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("id", getId());
		values.put("name", getName());
		values.put("td", getTd());
		// isshortcut, city and icon are written only when kind is a NearbyParamDao; icon parts
		// "a", "b", "c" are stored as "a<->b<->c".
		if (kind instanceof NearbyParamDao) {
			values.put("isshortcut", shortcut);
			values.put("city", getCity());
			// the three icon parts are stored in one column, joined by "<->"
			values
					.put("icon", getIconPrefix() + "<->" + getIconMiddle()
							+ "<->" + getIconSuffix());
		}
		return values;
	}

	@Override
	public void setAttribute(String name, String value) {
		super.setAttribute(name, value);
	}

	public List getChildren() {
		// The first call fetches the children by id from kind and caches them; a null result is
		// fetched again next call.
		if (children == null) {
			children = kind.getSubDistricts(getId());
		}
		return children;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(children);
	}

	public static final Parcelable.Creator CREATOR = new DistrictCreator();
}
