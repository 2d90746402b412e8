/*
 * Carries a user's list of addresses. It adds no setField keys, so the list is set only through
 * setAddressList or read back from a parcel after the base fields.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.UserAddressResponseCreator;

/**
 * 获取用户地址列表响应结果
 */
public class UserAddressResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new UserAddressResponseCreator();

	private List addressList;

	@SuppressWarnings("unchecked")
	public UserAddressResponse(Parcel source) {
		super(source);
		// Uses this class's loader to rebuild the list items; a null list written by writeList
		// reads back as null.
		this.addressList = source.readArrayList(UserAddressResponse.class
				.getClassLoader());
	}

	public UserAddressResponse() {
	}

	/**
	 * @return the addressList
	 */
	public List getAddressList() {
		return addressList;
	}

	/**
	 * @param addressList
	 *            the addressList to set
	 */
	public void setAddressList(List addressList) {
		this.addressList = addressList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(addressList);
	}
}
