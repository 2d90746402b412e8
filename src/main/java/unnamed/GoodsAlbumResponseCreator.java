/*
 * Parcelable.Creator for GoodsAlbumResponse: createFromParcel goes through readGoodsAlbum to the
 * GoodsAlbumResponse(Parcel) constructor, while newArray goes through newGoodsAlbumArray to a
 * plain array allocation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.GoodsAlbumResponse;

/**
 * 相册
 * 
 * @description Parcelable.Creator
 */ 
public final class GoodsAlbumResponseCreator implements
		Parcelable.Creator<GoodsAlbumResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public GoodsAlbumResponse readGoodsAlbum(Parcel source){ 
		// Reading happens entirely in the constructor, and nothing is checked here.
		return new GoodsAlbumResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public GoodsAlbumResponse[] newGoodsAlbumArray(int size){ 
		// Slots start null, and a negative size throws NegativeArraySizeException.
		return new GoodsAlbumResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public GoodsAlbumResponse createFromParcel(Parcel source) {
		return readGoodsAlbum(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public GoodsAlbumResponse[] newArray(int size) {
		return newGoodsAlbumArray(size);
	} 
}
