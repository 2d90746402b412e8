/*
 * Represents a category with an id, name, icon and map icon. It is filled from XML attributes, a
 * cursor or a Parcel, and written back as ContentValues or a Parcel. XML keys and column names are
 * the same four strings: id, name, icon and mapicon.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.CategoryCreator;

/**
 * 商品分类对象<br>
 * <b>用法：</b>包含的内容：<br>
 * id：分类id。<br>
 * name：分类名称。<br>
 * icon：分类的图片。<br>
 * mapicon：地图上显示的分类图片。
 * 
 */
public class Category extends BaseEntity {

	public static final Parcelable.Creator CREATOR = new CategoryCreator();

	private String id;
	private String name;
	private String icon;
	private String mapIcon;

	public Category() {
		// do nothing
	}

	public Category(Attributes xmlAttrs) {
		for (int i = 0; i < xmlAttrs.getLength(); ++i) {
			String name = xmlAttrs.getLocalName(i);
			setAttribute(name, xmlAttrs.getValue(name));
		}
	}

	public Category(Parcel in) {
		id = in.readString();
		name = in.readString();
		icon = in.readString();
		mapIcon = in.readString();
	}

	/**
	 * A missing column gives index -1 and leaves that field null.
	 */
	public Category(Cursor cursor) {
		int index = cursor.getColumnIndex("id");
		if (index > -1)
			id = cursor.getString(index);
		index = cursor.getColumnIndex("name");
		if (index > -1)
			name = cursor.getString(index);
		index = cursor.getColumnIndex("icon");
		if (index > -1)
			icon = cursor.getString(index);
		index = cursor.getColumnIndex("mapicon");
		if (index > -1)
			mapIcon = cursor.getString(index);
	}

	public ContentValues toContentValues() {
		// Raw fields are stored, so a null stays null in the row and untrimmed text is kept,
		// unlike what getId and getName return.
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("icon", icon);
		values.put("mapicon", mapIcon);
		return values;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAttribute(String key, String value) {
		if ("id".equals(key)) {
			id = value;
		}
		if ("name".equals(key)) {
			name = value;
		}
		if ("icon".equals(key)) {
			icon = value;
		}
		if ("mapicon".equals(key)) {
			mapIcon = value;
		}
	}

	public String getId() {
		// Returns "" for null and trims, so " 7 " becomes "7".
		return id == null ? "" : id.trim();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// The order id, name, icon, mapIcon must match the reads in the Parcel constructor.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeString(mapIcon);
	}
}
