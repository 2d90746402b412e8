/*
 * Parcelable.Creator for NewVersionResponse: createFromParcel forwards to readNewVersion, which
 * runs the NewVersionResponse(Parcel) constructor, and newArray forwards to newNewVersionArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.NewVersionResponse;

/**
 * 新版本
 * 
 * @description Parcelable.Creator
 */ 
public final class NewVersionResponseCreator implements
		Parcelable.Creator<NewVersionResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public NewVersionResponse readNewVersion(Parcel source){ 
		// All parsing of the parcel happens in the constructor, and no checks are made here.
		return new NewVersionResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public NewVersionResponse[] newNewVersionArray(int size){ 
		// Every slot is null, and a negative size throws NegativeArraySizeException.
		return new NewVersionResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public NewVersionResponse createFromParcel(Parcel source) {
		return readNewVersion(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public NewVersionResponse[] newArray(int size) {
		return newNewVersionArray(size);
	} 
}
