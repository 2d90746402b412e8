package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ChangePWDResponseCreator;

/**
 * 找回密码的响应结果：mobile 非空走短信验证，email 非空表示已发邮件
 */
public class ChangePWDResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new ChangePWDResponseCreator();

	private String mobile;

	private String email;

	public ChangePWDResponse() {
	}

	public ChangePWDResponse(Parcel source) {
		super(source);
		this.mobile = source.readString();
		this.email = source.readString();
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("mobile".equals(key)) {
			this.mobile = value;
		}
		if ("email".equals(key)) {
			this.email = value;
		}
	}

	public String getMobile() {
		return mobile == null ? "" : mobile.trim();
	}

	public String getEmail() {
		return email == null ? "" : email.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mobile);
		dest.writeString(email);
	}
}
