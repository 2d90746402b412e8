/*
 * Rebuilds AdvertisementResponse objects from a Parcel for Android's Parcelable machinery. Both
 * interface methods only forward to the named helpers, which call the response's Parcel
 * constructor or allocate a plain array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.AdvertisementResponse;

/**
 * 广告
 * 
 * @description Parcelable.Creator
 */ 
public final class AdvertisementResponseCreator implements
		Parcelable.Creator<AdvertisementResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public AdvertisementResponse readAdvertisement(Parcel source){ 
		return new AdvertisementResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public AdvertisementResponse[] newAdvertisementArray(int size){ 
		// Every slot starts as null, and a negative size throws NegativeArraySizeException.
		return new AdvertisementResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public AdvertisementResponse createFromParcel(Parcel source) {
		return readAdvertisement(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public AdvertisementResponse[] newArray(int size) {
		return newAdvertisementArray(size);
	} 
}
