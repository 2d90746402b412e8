/*
 * Parcelable.Creator for GoodsInfoResponse. Android's calls forward to readGoodsInfo and
 * newGoodsInfoArray, making the GoodsInfoResponse Parcel constructor the one place that reads the
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.GoodsInfoResponse;

/**
 * 宝贝
 * 
 * @description Parcelable.Creator
 */ 
public final class GoodsInfoResponseCreator implements
		Parcelable.Creator<GoodsInfoResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public GoodsInfoResponse readGoodsInfo(Parcel source){ 
		// This method adds no logic beyond calling that constructor.
		return new GoodsInfoResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public GoodsInfoResponse[] newGoodsInfoArray(int size){ 
		// Elements are null, and a negative size throws.
		return new GoodsInfoResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public GoodsInfoResponse createFromParcel(Parcel source) {
		return readGoodsInfo(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public GoodsInfoResponse[] newArray(int size) {
		return newGoodsInfoArray(size);
	} 
}
