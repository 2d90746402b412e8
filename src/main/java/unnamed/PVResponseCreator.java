/*
 * Parcelable.Creator for PVResponse: unparceling runs createFromParcel, then readPV, then the
 * PVResponse(Parcel) constructor, and arrays come from newPVArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.PVResponse;

/**
 * PV
 * 
 * @description Parcelable.Creator
 */ 
public final class PVResponseCreator implements
		Parcelable.Creator<PVResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public PVResponse readPV(Parcel source){ 
		// All field reading is in that constructor.
		return new PVResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public PVResponse[] newPVArray(int size){ 
		// Slots are null, and a negative size throws NegativeArraySizeException.
		return new PVResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public PVResponse createFromParcel(Parcel source) {
		return readPV(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public PVResponse[] newArray(int size) {
		return newPVArray(size);
	} 
}
