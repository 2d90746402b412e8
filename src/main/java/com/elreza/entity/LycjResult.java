/*
 * Pairs a text with a LuckyPerson and carries both through a Parcel.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LycjResultCreator;

public class LycjResult implements Parcelable {

	private String text;
	private LuckyPerson luckyPerson;

	public LycjResult() {
	}

	public LycjResult(Parcel in) {
		text = in.readString();
		// Reads with this class's loader. The order must match writeToParcel: text first, then the
		// person value.
		luckyPerson = (LuckyPerson) in.readValue(LycjResult.class
				.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		dest.writeValue(this.luckyPerson);
	}

	public static final Creator CREATOR = new LycjResultCreator();
}
