package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import unnamed.CouponsResponseCreator;

/**
 * 代金券列表的响应结果
 */
public class CouponsResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new CouponsResponseCreator();

	private String page;

	private List coupons;

	public CouponsResponse() {
	}

	public CouponsResponse(Parcel source) {
		super(source);
		this.page = source.readString();
		this.coupons = source.readArrayList(CouponsResponse.class.getClassLoader());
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

	public List getCoupons() {
		return coupons;
	}

	public void setCoupons(List coupons) {
		this.coupons = coupons;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(page);
		dest.writeList(coupons);
	}
}
