/*
 * Parcelable.Creator for PlaceOrderResponse. Android's calls forward to readPlaceOrder and
 * newPlaceOrderArray, so the PlaceOrderResponse Parcel constructor is the only code that reads the
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.PlaceOrderResponse;

/**
 * 下单
 * 
 * @description Parcelable.Creator
 */ 
public final class PlaceOrderResponseCreator implements
		Parcelable.Creator<PlaceOrderResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public PlaceOrderResponse readPlaceOrder(Parcel source){ 
		// This method adds no checks, and errors can come only from the constructor.
		return new PlaceOrderResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public PlaceOrderResponse[] newPlaceOrderArray(int size){ 
		// Slots start null, and a negative size throws.
		return new PlaceOrderResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public PlaceOrderResponse createFromParcel(Parcel source) {
		return readPlaceOrder(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public PlaceOrderResponse[] newArray(int size) {
		return newPlaceOrderArray(size);
	} 
}
