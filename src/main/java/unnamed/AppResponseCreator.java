/*
 * Parcelable.Creator for AppResponse: unparceling goes through createFromParcel to readApp and the
 * AppResponse(Parcel) constructor, and array requests go through newArray to newAppArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.AppResponse;

/**
 * 应用
 * 
 * @description Parcelable.Creator
 */ 
public final class AppResponseCreator implements
		Parcelable.Creator<AppResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public AppResponse readApp(Parcel source){ 
		// All parsing of the parcel lives in that constructor.
		return new AppResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public AppResponse[] newAppArray(int size){ 
		// Elements start as null, and a negative size throws.
		return new AppResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public AppResponse createFromParcel(Parcel source) {
		return readApp(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public AppResponse[] newArray(int size) {
		return newAppArray(size);
	} 
}
