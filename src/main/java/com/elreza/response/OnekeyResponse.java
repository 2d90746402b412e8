/*
 * Wraps a OneKey entity built from reply fields. Every field/value pair goes first to
 * RcodeResponse and then to OneKey.parseField. The entity is parceled as a single typed value
 * after the parent data.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.OneKey;

import unnamed.OnekeyResponseCreator;

/**
 * @ClassName: OnekeyResponse
 * @Package com.elreza.response
 */
public class OnekeyResponse extends RcodeResponse {
	public static final Parcelable.Creator CREATOR = new OnekeyResponseCreator();

	private OneKey oneKey;

	public OnekeyResponse() {
	}

	public OnekeyResponse(Parcel in) {
		super(in);
		oneKey = (OneKey) in.readValue(OnekeyResponse.class.getClassLoader());
	}

	@Override
	public void setField(String field, String value) {
		super.setField(field, value);
		// The entity is created on the first setField call, so it remains null if no field ever
		// arrives.
		if (null == oneKey) {
			oneKey = new OneKey();
		}
		oneKey.parseField(field, value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(oneKey);
	}
}
