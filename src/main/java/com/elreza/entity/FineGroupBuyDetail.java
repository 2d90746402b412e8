package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FineGroupBuyDetailCreator;

/**
 * 只经 Parcel 传递
 */
public class FineGroupBuyDetail implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new FineGroupBuyDetailCreator();

	public FineGroupBuyDetail(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
