package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import unnamed.FavoriteGoodsResponseCreator;

/**
 * 收藏商品列表的响应结果
 */
public class FavoriteGoodsResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new FavoriteGoodsResponseCreator();

	private String page;

	private List goods;

	public FavoriteGoodsResponse() {
	}

	public FavoriteGoodsResponse(Parcel source) {
		super(source);
		this.page = source.readString();
		this.goods = source.readArrayList(FavoriteGoodsResponse.class.getClassLoader());
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("p".equals(key)) {
			this.page = value;
		}
	}

	public String getPage() {
		return page == null ? "" : page.trim();
	}

	public List getGoods() {
		return goods;
	}

	public void setGoods(List goods) {
		this.goods = goods;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(page);
		dest.writeList(goods);
	}
}
