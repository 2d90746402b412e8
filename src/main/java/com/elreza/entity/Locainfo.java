package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LocainfoCreator;

/**
 * 只经 Parcel 传递
 */
public class Locainfo implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new LocainfoCreator();

	public Locainfo(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
