/*
 * Parcelable.Creator for LocainfoResponse. The interface methods forward to readLocainfo and
 * newLocainfoArray, so the response's Parcel constructor decodes the object and arrays come back
 * empty.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.LocainfoResponse;

/**
 * 位置信息
 * 
 * @description Parcelable.Creator
 */ 
public final class LocainfoResponseCreator implements
		Parcelable.Creator<LocainfoResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public LocainfoResponse readLocainfo(Parcel source){ 
		// The constructor does every read, and no checks are made here.
		return new LocainfoResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public LocainfoResponse[] newLocainfoArray(int size){ 
		// Slots are null, and a negative size throws.
		return new LocainfoResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public LocainfoResponse createFromParcel(Parcel source) {
		return readLocainfo(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public LocainfoResponse[] newArray(int size) {
		return newLocainfoArray(size);
	} 
}
