/*
 * Extends ShortcutChannel with a list of sub-channels and a wanggou flag. Each constructor hands
 * its XML, cursor or Parcel input to the parent first and then adds its own part. toContentValues
 * writes either the shortcut column or the wanggou column, depending on kind.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.ChannelCreator;
import unnamed.NearbyParamDao;

/**
 * 频道对象
 */
public class Channel extends ShortcutChannel implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ChannelCreator();

	private List subChannels;

	//是否为旺购频道
	private boolean wanggou;

	public Channel(Attributes xmlAttrs) {
		super(xmlAttrs);
	}

	public Channel(Parcel in) {
		super(in);
		// The parent consumes its part of the Parcel first, so this read lines up only because
		// writeToParcel also writes the list after the parent. wanggou is not parcelled and comes
		// back false.
		subChannels = in.readArrayList(Channel.class
				.getClassLoader());
	}

	public Channel() {
		super();
	}
	
	public Channel(Cursor cursor) {
		super(cursor);
		
		int index;
		index = cursor.getColumnIndex("iswg");
		// Only the int 1 counts as true.
		if (index > -1) wanggou = cursor.getInt(index) == 1;
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("id", getId());
		values.put("name", getName());
		values.put("tc", getTc());
		values.put("channellabel", getChannelLabel());
		values.put("icon", getIcon());
		// kind is inherited from Item. A row gets either isshortcut or iswg, never
		// both.
		if (kind instanceof NearbyParamDao) {
			values.put("isshortcut", isShortcut());
		} else {
			values.put("iswg", wanggou);
		}
		return values;
	}
	
	public void setAttribute(String key, String value) {
		super.setAttribute(key, value);
		if ("iswanggou".equals(key)) {
			wanggou = "1".equals(value);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(subChannels);
	}
}
