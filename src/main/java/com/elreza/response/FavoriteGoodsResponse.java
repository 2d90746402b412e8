package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.FavoriteGoodsResponseCreator;

/**
 * 收藏商品列表的响应结果：一页团购（与 GroupBuysResponse 同样解析），getPage 为下一页
 */
public class FavoriteGoodsResponse extends GroupBuysResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new FavoriteGoodsResponseCreator();

	public FavoriteGoodsResponse() {
	}

	public FavoriteGoodsResponse(Parcel source) {
		super(source);
	}

	public List getGoods() {
		return getItems();
	}
}
