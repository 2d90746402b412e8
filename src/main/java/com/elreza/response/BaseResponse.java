package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseResponseCreator;

/**
 * 响应基类：resp 元素的 ret（"0" 为成功）、text（失败原因）和 cmd（命令名）
 */
public class BaseResponse implements Parcelable {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new BaseResponseCreator();

	/**
	 * 返回码
	 */
	protected String ret;

	/**
	 * 返回信息
	 */
	protected String text;

	/**
	 * 命令名
	 */
	protected String command;

	public BaseResponse() {
	}

	public BaseResponse(Parcel source) {
		this.ret = source.readString();
		this.text = source.readString();
		this.command = source.readString();
	}

	public void setField(String key, String value) {
		if ("ret".equals(key)) {
			this.ret = value;
		}
		if ("text".equals(key)) {
			this.text = value;
		}
		if ("cmd".equals(key)) {
			this.command = value;
		}
	}

	public String getRet() {
		return ret == null ? "" : ret.trim();
	}

	public String getResultCode() {
		return getRet();
	}

	public String getText() {
		return text == null ? "" : text.trim();
	}

	public String getCommand() {
		return command == null ? "" : command.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ret);
		dest.writeString(text);
		dest.writeString(command);
	}
}
