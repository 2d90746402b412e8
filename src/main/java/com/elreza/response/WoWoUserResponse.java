/*
 * Holds the reply to a WoWo user request: session id, verify url and code, timestamp, redirect
 * url, one user and a list of accounts. It extends RcodeResponse, so a parcel holds the base
 * fields, then rcode, then these fields in the order writeToParcel uses. setField fills only the
 * strings; user and userList are set through their setters or from a parcel. Most string getters
 * trim and turn null into "", but getDoUrl returns the raw value.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.WoWoUser;

import java.util.List;

import unnamed.WoWoUserResponseCreator;

/**
 * WoWo用户相关的响应结果
 * 
 */
public class WoWoUserResponse extends RcodeResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new WoWoUserResponseCreator();

	/**
	 * WoWo用户登录session标识
	 */
	private String sessionId;

	/**
	 * 验证链接
	 */
	private String verifyUrl;

	/**
	 * 用户信息对象
	 */
	private WoWoUser user;

	/**
	 * 时间戳
	 */
	private String tmstamp;

	/**
	 * 验证码
	 */
	private String verify;

	/**
	 * 帐号数据列表
	 */
	private List userList;
	
	/**
	 * 返回的跳转url
	 */
	private String doUrl;

	/**
	 * Reads fields in the same order writeToParcel writes them; any change to one order must be
	 * made to the other.
	 */
	public WoWoUserResponse(Parcel source) {
		super(source);
		this.sessionId = source.readString();
		this.verifyUrl = source.readString();
		// readValue gives back null when null was written, and the cast assumes a stored WoWoUser.
		this.user = (WoWoUser) source.readValue(WoWoUserResponse.class
				.getClassLoader());
		this.tmstamp = source.readString();
		this.verify = source.readString();
		// This list is loaded with WoWoUser's class loader, not this class's as used for user
		// above.
		this.userList = source.readArrayList(WoWoUser.class.getClassLoader());
		this.doUrl = source.readString();
	}

	public WoWoUserResponse() {
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(WoWoUser user) {
		this.user = user;
	}

	@Override
	public void setField(String key, String value) {
		// Super handles rcode and the base keys first, then the lowercase keys below. Keys are
		// compared with case, so "sessionId" would not match.
		super.setField(key, value);
		if ("sessionid".equals(key)) {
			this.sessionId = value;
		}
		if ("verifyurl".equals(key)) {
			this.verifyUrl = value;
		}
		if ("tmstamp".equals(key)) {
			this.tmstamp = value;
		}
		if ("verify".equals(key)) {
			this.verify = value;
		}
		if ("dourl".equals(key)) {
			this.doUrl = value;
		}
	}

	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId == null ? "" : sessionId.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the verifyUrl
	 */
	public String getVerifyUrl() {
		return verifyUrl == null ? "" : verifyUrl.trim();
	}

	/**
	 * @return the user
	 */
	public WoWoUser getUser() {
		return user;
	}

	/**
	 * @return the tmstamp
	 */
	public String getTmstamp() {
		return tmstamp == null ? "" : tmstamp.trim();
	}

	/**
	 * @return the verify
	 */
	public String getVerify() {
		return verify == null ? "" : verify.trim();
	}

	/**
	 * @return the userList
	 */
	public List getUserList() {
		return userList;
	}

	public void setUserList(List userList) {
		this.userList = userList;
	}

	/**
	 * @return the doUrl
	 */
	public String getDoUrl() {
		// May be null and is not trimmed, unlike the getters above.
		return doUrl;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(sessionId);
		dest.writeString(verifyUrl);
		// writeValue stores the value's type along with it, so a null user is kept and comes back
		// as null.
		dest.writeValue(user);
		dest.writeString(tmstamp);
		dest.writeString(verify);
		dest.writeList(userList);
		dest.writeString(doUrl);
	}

}
