package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LyDetailResponseCreator;

/**
 * 只有 resp 元素的基本字段
 */
public class LyDetailResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new LyDetailResponseCreator();

	public LyDetailResponse(Parcel source) {
		super(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
}
