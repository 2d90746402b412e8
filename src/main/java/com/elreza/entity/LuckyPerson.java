package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LuckyPersonCreator;

/**
 * 只经 Parcel 传递
 */
public class LuckyPerson implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new LuckyPersonCreator();

	public LuckyPerson(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
