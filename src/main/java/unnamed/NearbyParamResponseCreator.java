/*
 * Parcelable.Creator for NearbyParamResponse. The interface methods call readNearbyParam and
 * newNearbyParamArray, so the NearbyParamResponse Parcel constructor alone turns parcel data into
 * an object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.NearbyParamResponse;

/**
 * 附近参数
 * 
 * @description Parcelable.Creator
 */ 
public final class NearbyParamResponseCreator implements
		Parcelable.Creator<NearbyParamResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public NearbyParamResponse readNearbyParam(Parcel source){ 
		// This adds no logic of its own, and all reads happen in that constructor.
		return new NearbyParamResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public NearbyParamResponse[] newNearbyParamArray(int size){ 
		// Elements are null, and a negative size throws.
		return new NearbyParamResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public NearbyParamResponse createFromParcel(Parcel source) {
		return readNearbyParam(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public NearbyParamResponse[] newArray(int size) {
		return newNearbyParamArray(size);
	} 
}
