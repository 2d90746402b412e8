package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import unnamed.CertificatesResponseCreator;

/**
 * 窝窝券列表的响应结果
 */
public class CertificatesResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new CertificatesResponseCreator();

	private String sessionId;

	private String page;

	private List certificates;

	public CertificatesResponse() {
	}

	public CertificatesResponse(Parcel source) {
		super(source);
		this.sessionId = source.readString();
		this.page = source.readString();
		this.certificates = source.readArrayList(CertificatesResponse.class.getClassLoader());
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("sessionid".equals(key)) {
			this.sessionId = value;
		}
		if ("p".equals(key)) {
			this.page = value;
		}
	}

	public String getSessionId() {
		return sessionId == null ? "" : sessionId.trim();
	}

	public String getPage() {
		return page == null ? "" : page.trim();
	}

	public List getCertificates() {
		return certificates;
	}

	public void setCertificates(List certificates) {
		this.certificates = certificates;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(sessionId);
		dest.writeString(page);
		dest.writeList(certificates);
	}
}
