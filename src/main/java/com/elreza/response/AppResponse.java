package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import unnamed.AppResponseCreator;

/**
 * 推荐应用列表的响应结果
 */
public class AppResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new AppResponseCreator();

	private String page;

	private List items;

	public AppResponse() {
	}

	public AppResponse(Parcel source) {
		super(source);
		this.page = source.readString();
		this.items = source.readArrayList(AppResponse.class.getClassLoader());
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("p".equals(key)) {
			this.page = value;
		}
	}

	public String getPage() {
		return page == null ? "" : page.trim();
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(page);
		dest.writeList(items);
	}
}
