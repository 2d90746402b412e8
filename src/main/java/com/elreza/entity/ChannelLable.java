package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.ChannelLableCreator;

/**
 * 频道的标签（channellabel 元素）：保存为 pid 为空的一行，label 存在 channellabel 列；
 * 它的 item 以 pid 指向它的 id
 */
public class ChannelLable extends Item implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ChannelLableCreator();

	private String label;

	public ChannelLable(Attributes attributes) {
		super(attributes);
	}

	public ChannelLable(Cursor cursor) {
		super(cursor);
		int index = cursor.getColumnIndex("channellabel");
		if (index > -1) {
			label = cursor.getString(index);
		}
	}

	public ChannelLable(Parcel in) {
		super(in);
		label = in.readString();
	}

	@Override
	public void setAttribute(String key, String value) {
		super.setAttribute(key, value);
		if ("label".equals(key)) {
			label = value;
		}
	}

	public String getLabel() {
		return label == null ? "" : label.trim();
	}

	public List getItems() {
		return kind.getItems(getId());
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = super.toContentValues();
		values.put("pid", "");
		values.put("channellabel", label);
		return values;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(label);
	}
}
