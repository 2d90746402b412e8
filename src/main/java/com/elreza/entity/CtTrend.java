package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CtTrendCreator;

/**
 * 只经 Parcel 传递
 */
public class CtTrend implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new CtTrendCreator();

	public CtTrend(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
