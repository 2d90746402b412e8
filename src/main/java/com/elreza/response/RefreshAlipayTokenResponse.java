/*
 * Holds a refreshed token and its expiry for Alipay quick login. Both values come from the "token"
 * and "expires" keys or from a parcel, where they follow the base fields in a fixed order.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RefreshAlipayTokenResponseCreator;

/**
 * 刷新支付宝快捷登陆token值相应结果
 * 
 */
public class RefreshAlipayTokenResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new RefreshAlipayTokenResponseCreator();

	/**
	 * 新的支付宝快捷登录令牌
	 */
	private String token;

	/**
	 * 过期时间
	 */
	private String expires;

	/**
	 * Reads token and then expires, the same order writeToParcel writes them.
	 */
	public RefreshAlipayTokenResponse(Parcel source) {
		super(source);
		this.token = source.readString();
		this.expires = source.readString();
	}

	public RefreshAlipayTokenResponse() {
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		// Turns null into "" but, unlike most getters here, does not trim.
		return token == null ? "" : token;
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("token".equals(key)) {
			this.token = value;
		}
		if ("expires".equals(key)) {
			this.expires = value;
		}
	}

	public String getExpires() {
		// A missing expiry gives "0", not "", so callers can parse it as a number.
		return expires == null ? "0" : expires;
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(token);
		dest.writeString(expires);
	}

}
