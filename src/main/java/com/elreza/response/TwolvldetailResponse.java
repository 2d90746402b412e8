/*
 * Carries a second-level detail object together with a session id and url. setField sets the two
 * strings from the keys "sessionid" and "url". The detail object comes only from setDetail or from
 * a parcel, where it is stored with writeValue after the two strings.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Twolvldetail;

import unnamed.TwolvldetailResponseCreator;

/**
 * 获取二级详情的响应结果
 *
 */
public class TwolvldetailResponse extends BaseResponse  {
	
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new TwolvldetailResponseCreator();

	
	private String sessionId;
	
	private String url;
	
	private Twolvldetail detail;
	
	public TwolvldetailResponse(Parcel source) {
		super(source);
		this.sessionId = source.readString();
		this.url = source.readString();
		// readValue gives back whatever writeValue stored, including null, and the cast assumes it
		// is a Twolvldetail.
		this.detail = (Twolvldetail) source.readValue(TwolvldetailResponse.class.getClassLoader());
	}
	
	public TwolvldetailResponse() {
		
	}

	/**
	 * @return the detail
	 */
	public Twolvldetail getTwoLevelDetail() {
		return detail;
	}

	/**
	 * @param detail the detail to set
	 */
	public void setDetail(Twolvldetail detail) {
		this.detail = detail;
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("sessionid".equals(key)) {
			this.sessionId = value;
		}
		if ("url".equals(key)) {
			this.url = value;
		}
	}
	
	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(sessionId);
		dest.writeString(url);
		// writeValue records the value's type as well, so the readValue call in the constructor
		// can rebuild it without a separate creator.
		dest.writeValue(detail);
	}
	
}
