/*
 * Parcelable.Creator for ParamResponse. The interface methods forward to readParam and
 * newParamArray, so ParamResponse's Parcel constructor decodes each object and arrays are returned
 * unfilled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.ParamResponse;

/**
 * 参数
 * 
 * @description Parcelable.Creator
 */ 
public final class ParamResponseCreator implements
		Parcelable.Creator<ParamResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public ParamResponse readParam(Parcel source){ 
		// The constructor decides every read, and this method checks nothing.
		return new ParamResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public ParamResponse[] newParamArray(int size){ 
		// Elements start null, and a negative size throws.
		return new ParamResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public ParamResponse createFromParcel(Parcel source) {
		return readParam(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public ParamResponse[] newArray(int size) {
		return newParamArray(size);
	} 
}
