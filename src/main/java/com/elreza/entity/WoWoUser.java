package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.WoWoUserCreator;

/**
 * 窝窝用户信息（wowouser 元素）
 */
public class WoWoUser implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new WoWoUserCreator();

	private String userName;

	private String email;

	private String phone;

	private String balance;

	private String score;

	private String extraNcc;

	private String userMsg;

	private String hasPayPwd;

	private String accountState;

	private String quickState;

	private String cancelOkp;

	private String alipayToken;

	private String alipayExpires;

	public WoWoUser(Parcel source) {
		this.userName = source.readString();
		this.email = source.readString();
		this.phone = source.readString();
		this.balance = source.readString();
		this.score = source.readString();
		this.extraNcc = source.readString();
		this.userMsg = source.readString();
		this.hasPayPwd = source.readString();
		this.accountState = source.readString();
		this.quickState = source.readString();
		this.cancelOkp = source.readString();
		this.alipayToken = source.readString();
		this.alipayExpires = source.readString();
	}

	public WoWoUser(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String key = attributes.getLocalName(i);
			setAttribute(key, attributes.getValue(key));
		}
	}

	public void setAttribute(String key, String value) {
		if ("username".equals(key)) {
			this.userName = value;
		}
		if ("email".equals(key)) {
			this.email = value;
		}
		if ("phone".equals(key)) {
			this.phone = value;
		}
		if ("balance".equals(key)) {
			this.balance = value;
		}
		if ("score".equals(key)) {
			this.score = value;
		}
		if ("ncc".equals(key)) {
			this.extraNcc = value;
		}
		if ("usermsg".equals(key)) {
			this.userMsg = value;
		}
		if ("haspaypwd".equals(key)) {
			this.hasPayPwd = value;
		}
		if ("accountstate".equals(key)) {
			this.accountState = value;
		}
		if ("quickstate".equals(key)) {
			this.quickState = value;
		}
		if ("cancelokp".equals(key)) {
			this.cancelOkp = value;
		}
		if ("alipaytoken".equals(key)) {
			this.alipayToken = value;
		}
		if ("alipayexpires".equals(key)) {
			this.alipayExpires = value;
		}
	}

	public String getUserName() {
		return userName == null ? "" : userName.trim();
	}

	public String getEmail() {
		return email == null ? "" : email.trim();
	}

	public String getPhone() {
		return phone == null ? "" : phone.trim();
	}

	public String getBalance() {
		return balance == null ? "" : balance.trim();
	}

	public String getScore() {
		return score == null ? "" : score.trim();
	}

	public String getExtraNcc() {
		return extraNcc == null ? "" : extraNcc.trim();
	}

	public String getUserMsg() {
		return userMsg == null ? "" : userMsg.trim();
	}

	public String getHasPayPwd() {
		return hasPayPwd == null ? "" : hasPayPwd.trim();
	}

	public String getAccountState() {
		return accountState == null ? "" : accountState.trim();
	}

	public String getQuickState() {
		return quickState == null ? "" : quickState.trim();
	}

	public String getAlipayToken() {
		return alipayToken == null ? "" : alipayToken.trim();
	}

	public String getAlipayExpires() {
		return alipayExpires == null ? "" : alipayExpires.trim();
	}

	public boolean isCancelOkp() {
		return "1".equals(cancelOkp);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userName);
		dest.writeString(email);
		dest.writeString(phone);
		dest.writeString(balance);
		dest.writeString(score);
		dest.writeString(extraNcc);
		dest.writeString(userMsg);
		dest.writeString(hasPayPwd);
		dest.writeString(accountState);
		dest.writeString(quickState);
		dest.writeString(cancelOkp);
		dest.writeString(alipayToken);
		dest.writeString(alipayExpires);
	}
}
