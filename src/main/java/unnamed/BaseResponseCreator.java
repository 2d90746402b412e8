/*
 * Parcelable.Creator for BaseResponse: createFromParcel hands the parcel to readBase, which builds
 * the object with its Parcel constructor, and newArray hands the size to newBaseArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.BaseResponse;

/**
 * 基类
 * 
 * @description Parcelable.Creator
 */ 
public final class BaseResponseCreator implements
		Parcelable.Creator<BaseResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public BaseResponse readBase(Parcel source){ 
		// This creator does no reading itself, only the constructor does.
		return new BaseResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public BaseResponse[] newBaseArray(int size){ 
		// The returned array contains only nulls.
		return new BaseResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public BaseResponse createFromParcel(Parcel source) {
		return readBase(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public BaseResponse[] newArray(int size) {
		return newBaseArray(size);
	} 
}
