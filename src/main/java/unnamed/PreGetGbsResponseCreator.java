/*
 * Parcelable.Creator for PreGetGbsResponse: createFromParcel hands the parcel through
 * readPreGetGbs to the PreGetGbsResponse(Parcel) constructor, and newArray hands its size to
 * newPreGetGbsArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.PreGetGbsResponse;

/**
 * 预获取Gbs
 * 
 * @description Parcelable.Creator
 */ 
public final class PreGetGbsResponseCreator implements
		Parcelable.Creator<PreGetGbsResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public PreGetGbsResponse readPreGetGbs(Parcel source){ 
		// All field reading lives in that constructor.
		return new PreGetGbsResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public PreGetGbsResponse[] newPreGetGbsArray(int size){ 
		// Elements are null, and a negative size throws NegativeArraySizeException.
		return new PreGetGbsResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public PreGetGbsResponse createFromParcel(Parcel source) {
		return readPreGetGbs(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public PreGetGbsResponse[] newArray(int size) {
		return newPreGetGbsArray(size);
	} 
}
