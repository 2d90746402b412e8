/*
 * Parcelable.Creator for FavoriteGoodsIdResponse: createFromParcel forwards to
 * readFavoriteGoodsId, which runs the FavoriteGoodsIdResponse(Parcel) constructor, and newArray
 * forwards to newFavoriteGoodsIdArray for an empty array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.FavoriteGoodsIdResponse;

/**
 * 收藏宝贝Id
 * 
 * @description Parcelable.Creator
 */ 
public final class FavoriteGoodsIdResponseCreator implements
		Parcelable.Creator<FavoriteGoodsIdResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public FavoriteGoodsIdResponse readFavoriteGoodsId(Parcel source){ 
		// The constructor decides what is read, and this method performs no checks.
		return new FavoriteGoodsIdResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public FavoriteGoodsIdResponse[] newFavoriteGoodsIdArray(int size){ 
		// Slots are null, and a negative size throws NegativeArraySizeException.
		return new FavoriteGoodsIdResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public FavoriteGoodsIdResponse createFromParcel(Parcel source) {
		return readFavoriteGoodsId(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public FavoriteGoodsIdResponse[] newArray(int size) {
		return newFavoriteGoodsIdArray(size);
	} 
}
