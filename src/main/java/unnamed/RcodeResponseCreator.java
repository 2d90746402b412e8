/*
 * Parcelable.Creator for RcodeResponse. The interface methods delegate to readRcode and
 * newRcodeArray, which use the RcodeResponse Parcel constructor or a plain, unfilled array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.RcodeResponse;

/**
 * Rcode
 * 
 * @description Parcelable.Creator
 */ 
public final class RcodeResponseCreator implements
		Parcelable.Creator<RcodeResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public RcodeResponse readRcode(Parcel source){ 
		// The constructor performs every read, and nothing is checked here.
		return new RcodeResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public RcodeResponse[] newRcodeArray(int size){ 
		// Every slot is null, and a negative size throws.
		return new RcodeResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public RcodeResponse createFromParcel(Parcel source) {
		return readRcode(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public RcodeResponse[] newArray(int size) {
		return newRcodeArray(size);
	} 
}
