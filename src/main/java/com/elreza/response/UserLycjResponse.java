/*
 * Holds one page of Lycj entries for a user. setField maps the short keys "p" and "tc" to the page
 * number and the total count. The items list, like both strings, passes through the parcel after
 * the base fields.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.UserLycjCreator;

/**
 * 用户Lycj信息响应结果
 *
 */
public class UserLycjResponse extends BaseResponse {
	
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new UserLycjCreator();
	
	/**
	 * 当前页号
	 */
	private String page;
	
	/**
	 * 总数
	 */
	private String totalCount;
	
	private List items;
	
	public UserLycjResponse(Parcel source) {
		super(source);
		this.page = source.readString();
		this.totalCount = source.readString();
		// Comes last, matching writeToParcel, which writes the list after the two strings.
		this.items = source.readArrayList(UserLycjResponse.class.getClassLoader());
	}
	
	public UserLycjResponse() {
		
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		// The keys are short and lowercase, so "page" or "P" would not match.
		if ("p".equals(key)) {
			this.page = value;
		}
		if ("tc".equals(key)) {
			this.totalCount = value;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(page);
		dest.writeString(totalCount);
		dest.writeList(items);
	}
}
