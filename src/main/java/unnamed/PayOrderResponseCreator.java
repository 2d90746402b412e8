/*
 * Parcelable.Creator for PayOrderResponse: createFromParcel forwards to readPayOrder, which runs
 * the PayOrderResponse(Parcel) constructor, and newArray forwards to newPayOrderArray for an empty
 * array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.PayOrderResponse;

/**
 * 支付
 * 
 * @description Parcelable.Creator
 */ 
public final class PayOrderResponseCreator implements
		Parcelable.Creator<PayOrderResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public PayOrderResponse readPayOrder(Parcel source){ 
		// All decoding of the parcel happens in the constructor.
		return new PayOrderResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public PayOrderResponse[] newPayOrderArray(int size){ 
		// Every slot is null, and a negative size throws NegativeArraySizeException.
		return new PayOrderResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public PayOrderResponse createFromParcel(Parcel source) {
		return readPayOrder(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public PayOrderResponse[] newArray(int size) {
		return newPayOrderArray(size);
	} 
}
