/*
 * Parcelable.Creator for CouponsResponse. createFromParcel and newArray delegate to readCoupons
 * and newCouponsArray, so CouponsResponse's Parcel constructor alone turns parcel data into the
 * object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.CouponsResponse;

/**
 * 优惠券
 * 
 * @description Parcelable.Creator
 */ 
public final class CouponsResponseCreator implements
		Parcelable.Creator<CouponsResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public CouponsResponse readCoupons(Parcel source){ 
		// All field reading is inside that constructor.
		return new CouponsResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public CouponsResponse[] newCouponsArray(int size){ 
		// The array holds only nulls, and a negative size throws.
		return new CouponsResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public CouponsResponse createFromParcel(Parcel source) {
		return readCoupons(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public CouponsResponse[] newArray(int size) {
		return newCouponsArray(size);
	} 
}
