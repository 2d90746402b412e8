package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import unnamed.GoodsAlbumResponseCreator;

/**
 * 商品相册的响应结果
 */
public class GoodsAlbumResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new GoodsAlbumResponseCreator();

	private List album;

	public GoodsAlbumResponse() {
	}

	public GoodsAlbumResponse(Parcel source) {
		super(source);
		this.album = source.readArrayList(GoodsAlbumResponse.class.getClassLoader());
	}

	public List getAlbum() {
		return album;
	}

	public void setAlbum(List album) {
		this.album = album;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(album);
	}
}
