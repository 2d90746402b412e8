/*
 * Parcelable.Creator for CloseTenResponse. The interface methods forward to readCloseTen and
 * newCloseTenArray, so a CloseTenResponse is rebuilt only by its own Parcel constructor and arrays
 * come back unfilled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.CloseTenResponse;

/**
 * CloseTen
 * 
 * @description Parcelable.Creator
 */ 
public final class CloseTenResponseCreator implements
		Parcelable.Creator<CloseTenResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public CloseTenResponse readCloseTen(Parcel source){ 
		// All decoding of the parcel is left to the constructor.
		return new CloseTenResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public CloseTenResponse[] newCloseTenArray(int size){ 
		// Elements are null, and a negative size throws.
		return new CloseTenResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public CloseTenResponse createFromParcel(Parcel source) {
		return readCloseTen(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public CloseTenResponse[] newArray(int size) {
		return newCloseTenArray(size);
	} 
}
