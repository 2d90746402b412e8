/*
 * Serves as the Parcelable.Creator for AliPayParametersResponse. Android calls createFromParcel
 * and newArray, and these forward to readAliPayParameters and newAliPayParametersArray, so either
 * pair can be used directly with the same result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.AliPayParametersResponse;

/**
 * 支付宝
 * 
 * @description Parcelable.Creator
 */ 
public final class AliPayParametersResponseCreator implements
		Parcelable.Creator<AliPayParametersResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public AliPayParametersResponse readAliPayParameters(Parcel source){ 
		// The response's Parcel constructor does all the field reading, and this method adds no
		// checks of its own.
		return new AliPayParametersResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public AliPayParametersResponse[] newAliPayParametersArray(int size){ 
		// The array holds only nulls until the caller fills it.
		return new AliPayParametersResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public AliPayParametersResponse createFromParcel(Parcel source) {
		return readAliPayParameters(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public AliPayParametersResponse[] newArray(int size) {
		return newAliPayParametersArray(size);
	} 
}
