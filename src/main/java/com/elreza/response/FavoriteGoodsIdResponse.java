package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FavoriteGoodsIdResponseCreator;

/**
 * 收藏商品id的响应结果：ids 以逗号分隔
 */
public class FavoriteGoodsIdResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new FavoriteGoodsIdResponseCreator();

	private String goodsIds;

	public FavoriteGoodsIdResponse() {
	}

	public FavoriteGoodsIdResponse(Parcel source) {
		super(source);
		this.goodsIds = source.readString();
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("ids".equals(key)) {
			this.goodsIds = value;
		}
	}

	public String getGoodsIds() {
		return goodsIds == null ? "" : goodsIds.trim();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(goodsIds);
	}
}
