/*
 * Parcelable.Creator for FavoriteGoodsResponse. The interface methods call readFavoriteGoods and
 * newFavoriteGoodsArray, so each object comes from its own Parcel constructor and arrays are
 * allocated without contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.FavoriteGoodsResponse;

/**
 * 收藏
 * 
 * @description Parcelable.Creator
 */ 
public final class FavoriteGoodsResponseCreator implements
		Parcelable.Creator<FavoriteGoodsResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public FavoriteGoodsResponse readFavoriteGoods(Parcel source){ 
		// All parsing of the parcel lives in the FavoriteGoodsResponse constructor.
		return new FavoriteGoodsResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public FavoriteGoodsResponse[] newFavoriteGoodsArray(int size){ 
		// Every element is null, and a negative size throws.
		return new FavoriteGoodsResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public FavoriteGoodsResponse createFromParcel(Parcel source) {
		return readFavoriteGoods(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public FavoriteGoodsResponse[] newArray(int size) {
		return newFavoriteGoodsArray(size);
	} 
}
