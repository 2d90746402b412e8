/*
 * Builds an advertisement record from XML attributes, a database cursor or a Parcel, and turns it
 * back into ContentValues or a Parcel. Every XML attribute is also passed to an attached
 * GroupBuyDetail. When no detail is attached, getGroupBuyDetail loads one from GroupBuyDetailDao,
 * using the trimmed name as the foreign key. Most getters turn null into an empty string and trim,
 * but getBackAlt does not trim and getBrowserType may return null.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.AdvertisementCreator;
import unnamed.GroupBuyDetailDao;

/**
 * 广告
 * <br><b>功能：</b>广告
 */
public class Advertisement extends BaseEntity implements Parcelable {
	
	public static final Parcelable.Creator CREATOR = new AdvertisementCreator();

	private String type;
	private String name;
	private String imageUrl;
	private String showTime;
	private String description;
	private String backAlt;
	private String browserType;
	
	private GroupBuyDetail groupBuyDetail;
	
	public Advertisement(Attributes xmlAttrs) {
		// With zero attributes the loop never runs and groupBuyDetail stays null, which leaves
		// getGroupBuyDetail to query the database.
		for (int i = 0; i < xmlAttrs.getLength(); ++i) {
			String name = xmlAttrs.getLocalName(i);
			setAttribute(name, xmlAttrs.getValue(name));
		}
	}	
	
	public Advertisement(Parcel in) {
		type = in.readString();
		name = in.readString();
		imageUrl = in.readString();
		showTime = in.readString();
		description = in.readString();
		backAlt = in.readString();
		// browserType is neither read here nor written by writeToParcel, so it is null after
		// unparcelling.
		groupBuyDetail = (GroupBuyDetail) in.readValue(Advertisement.class
				.getClassLoader());
	}
	
	public Advertisement() {
	}
	
	public Advertisement(Cursor cursor) {
		// getColumnIndex returns -1 for an absent column, and the field then keeps null; the
		// cursor supplies no detail.
		int index = cursor.getColumnIndex("type");
		if (index > -1) type = cursor.getString(index);
		index = cursor.getColumnIndex("cn");
		if (index > -1) name = cursor.getString(index);
		index = cursor.getColumnIndex("imgurl");
		if (index > -1) imageUrl = cursor.getString(index);
		index = cursor.getColumnIndex("showtime");
		if (index > -1) showTime = cursor.getString(index);
		index = cursor.getColumnIndex("desc");
		if (index > -1) description = cursor.getString(index);
		index = cursor.getColumnIndex("backalt");
		if (index > -1) backAlt = cursor.getString(index);
	}
	
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// Values go through the getters, so null fields are stored as empty strings and text is
		// trimmed, except backalt, which is only null-checked.
		values.put("type", getType());
		values.put("cn", getName());
		values.put("imgurl", getImageUrl());
		values.put("showtime", getShowTime());
		values.put("desc", getDescription());
		values.put("backalt", getBackAlt());
		return values;
	}

	public void setAttribute(String key, String value) {
		if ("type".equals(key)) {
			type = value;
		}
		// Both cn and goodsid land in name, so whichever comes later in the attribute order wins.
		if ("cn".equals(key) || "goodsid".equals(key)) {
			name = value;
		}
		if ("imgurl".equals(key)) {
			imageUrl = value;
		}
		if ("showtime".equals(key)) {
			showTime = value;
		}
		if ("desc".equals(key)) {
			description = value;
		}
		if ("backalt".equals(key)) {
			backAlt = value;
		}
		if ("browsertype".equals(key)) {
		    browserType = value;
		}
		// The detail is created on the first key seen and then receives every key, including the
		// ones this method also stores.
		if (groupBuyDetail == null) {
			groupBuyDetail = new GroupBuyDetail();
		}
		groupBuyDetail.setAttribute(key, value);
	}

	public String getType() {
		return type == null ? "" : type.trim();
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	public String getImageUrl() {
		return imageUrl == null ? "" : imageUrl.trim();
	}

	public int describeContents() {
		return 0;
	}

	public String getShowTime() {
		return showTime == null ? "" : showTime.trim();
	}

	public String getDescription() {
		return description == null ? "" : description.trim();
	}

	public GroupBuyDetail getGroupBuyDetail() {
		// Only a null detail triggers the query. With name "123" it asks for rows whose foreignkey
		// is "123" and keeps the first. When no row matches, the field stays null and every later
		// call queries again.
		if (groupBuyDetail == null) {
			List<GroupBuyDetail> list = GroupBuyDetailDao.getInstance().queryWhere(
				new String[] { "foreignkey" },
				new String[] { getName() });
			
			if (list != null && list.size() > 0) {
				groupBuyDetail = list.get(0);
			}
		}
		return groupBuyDetail;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(name);
		dest.writeString(imageUrl);
		dest.writeString(showTime);
		dest.writeString(description);
		dest.writeString(backAlt);
		dest.writeValue(groupBuyDetail);
	}
	
	public String getBrowserType() {
	    return browserType;
	}
	
	public String getBackAlt() {
		return backAlt == null ? "" : backAlt;
	}
	
}
