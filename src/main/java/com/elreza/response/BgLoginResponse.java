package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BgLoginResponseCreator;

/**
 * 后台登录的响应结果
 */
public class BgLoginResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new BgLoginResponseCreator();

	private String cityStamp;

	private String haFlag;

	private String hwFlag;

	private String pvCount;

	private String qsStamp;

	private String osStamp;

	private String alipayUrl;

	private String hcStamp;

	private String hcCode;

	private String receive;

	private String payPasswordUrl;

	private String bindMobileUrl;

	private String newVer;

	private String msgStamp;

	private String refundUrl;

	private String newMsg;

	public BgLoginResponse() {
	}

	public BgLoginResponse(Parcel source) {
		super(source);
		this.cityStamp = source.readString();
		this.haFlag = source.readString();
		this.hwFlag = source.readString();
		this.pvCount = source.readString();
		this.qsStamp = source.readString();
		this.osStamp = source.readString();
		this.alipayUrl = source.readString();
		this.hcStamp = source.readString();
		this.hcCode = source.readString();
		this.receive = source.readString();
		this.payPasswordUrl = source.readString();
		this.bindMobileUrl = source.readString();
		this.newVer = source.readString();
		this.msgStamp = source.readString();
		this.refundUrl = source.readString();
		this.newMsg = source.readString();
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("citystamp".equals(key)) {
			this.cityStamp = value;
		}
		if ("haflag".equals(key)) {
			this.haFlag = value;
		}
		if ("hwflag".equals(key)) {
			this.hwFlag = value;
		}
		if ("pvcount".equals(key)) {
			this.pvCount = value;
		}
		if ("qsstamp".equals(key)) {
			this.qsStamp = value;
		}
		if ("osstamp".equals(key)) {
			this.osStamp = value;
		}
		if ("alipayurl".equals(key)) {
			this.alipayUrl = value;
		}
		if ("hcstamp".equals(key)) {
			this.hcStamp = value;
		}
		if ("hccode".equals(key)) {
			this.hcCode = value;
		}
		if ("receive".equals(key)) {
			this.receive = value;
		}
		if ("paypasswordurl".equals(key)) {
			this.payPasswordUrl = value;
		}
		if ("bindmobileurl".equals(key)) {
			this.bindMobileUrl = value;
		}
		if ("newver".equals(key)) {
			this.newVer = value;
		}
		if ("msgstamp".equals(key)) {
			this.msgStamp = value;
		}
		if ("refundurl".equals(key)) {
			this.refundUrl = value;
		}
		if ("newmsg".equals(key)) {
			this.newMsg = value;
		}
	}

	public String getCityStamp() {
		return cityStamp == null ? "" : cityStamp.trim();
	}

	public String getHaFlag() {
		return haFlag == null ? "" : haFlag.trim();
	}

	public String getHwFlag() {
		return hwFlag == null ? "" : hwFlag.trim();
	}

	public String getPvCount() {
		return pvCount == null ? "" : pvCount.trim();
	}

	public String getQsStamp() {
		return qsStamp == null ? "" : qsStamp.trim();
	}

	public String getOsStamp() {
		return osStamp == null ? "" : osStamp.trim();
	}

	public String getAlipayUrl() {
		return alipayUrl == null ? "" : alipayUrl.trim();
	}

	public String getHcStamp() {
		return hcStamp == null ? "" : hcStamp.trim();
	}

	public String getHcCode() {
		return hcCode == null ? "" : hcCode.trim();
	}

	public String getReceive() {
		return receive == null ? "" : receive.trim();
	}

	public String getPayPasswordUrl() {
		return payPasswordUrl == null ? "" : payPasswordUrl.trim();
	}

	public String getBindMobileUrl() {
		return bindMobileUrl == null ? "" : bindMobileUrl.trim();
	}

	public String getNewVer() {
		return newVer == null ? "" : newVer.trim();
	}

	public String getMsgStamp() {
		return msgStamp == null ? "" : msgStamp.trim();
	}

	public String getRefundUrl() {
		return refundUrl == null ? "" : refundUrl.trim();
	}

	public String getNewMsg() {
		return newMsg == null ? "" : newMsg.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(cityStamp);
		dest.writeString(haFlag);
		dest.writeString(hwFlag);
		dest.writeString(pvCount);
		dest.writeString(qsStamp);
		dest.writeString(osStamp);
		dest.writeString(alipayUrl);
		dest.writeString(hcStamp);
		dest.writeString(hcCode);
		dest.writeString(receive);
		dest.writeString(payPasswordUrl);
		dest.writeString(bindMobileUrl);
		dest.writeString(newVer);
		dest.writeString(msgStamp);
		dest.writeString(refundUrl);
		dest.writeString(newMsg);
	}
}
