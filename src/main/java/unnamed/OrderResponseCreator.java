/*
 * Parcelable.Creator for OrderResponse. createFromParcel and newArray delegate to readOrder and
 * newOrderArray, making the OrderResponse Parcel constructor the one reader of the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.OrderResponse;

/**
 * 订单
 * 
 * @description Parcelable.Creator
 */ 
public final class OrderResponseCreator implements
		Parcelable.Creator<OrderResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public OrderResponse readOrder(Parcel source){ 
		// This method just returns what that constructor builds.
		return new OrderResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public OrderResponse[] newOrderArray(int size){ 
		// Every element is null, and a negative size throws.
		return new OrderResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public OrderResponse createFromParcel(Parcel source) {
		return readOrder(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public OrderResponse[] newArray(int size) {
		return newOrderArray(size);
	} 
}
