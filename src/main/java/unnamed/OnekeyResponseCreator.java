/*
 * Parcelable.Creator for OnekeyResponse: createFromParcel passes the parcel through readOnekey to
 * the OnekeyResponse(Parcel) constructor, and newArray passes its size to newOnekeyArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.OnekeyResponse;

/**
 * 一键
 * 
 * @description Parcelable.Creator
 */ 
public final class OnekeyResponseCreator implements
		Parcelable.Creator<OnekeyResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public OnekeyResponse readOnekey(Parcel source){ 
		// Reading is left entirely to the constructor.
		return new OnekeyResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public OnekeyResponse[] newOnekeyArray(int size){ 
		// Elements are null, and a negative size throws NegativeArraySizeException.
		return new OnekeyResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public OnekeyResponse createFromParcel(Parcel source) {
		return readOnekey(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public OnekeyResponse[] newArray(int size) {
		return newOnekeyArray(size);
	} 
}
