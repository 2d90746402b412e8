/*
 * Parcelable.Creator for BgLoginResponse. Android's interface methods forward to readBgLogin and
 * newBgLoginArray, which build one object from its Parcel constructor or an empty array of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.BgLoginResponse;

/**
 * 登录
 * 
 * @description Parcelable.Creator
 */ 
public final class BgLoginResponseCreator implements
		Parcelable.Creator<BgLoginResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public BgLoginResponse readBgLogin(Parcel source){ 
		// Reading of each field happens in the BgLoginResponse constructor.
		return new BgLoginResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public BgLoginResponse[] newBgLoginArray(int size){ 
		// Each element is null, and a negative size throws.
		return new BgLoginResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public BgLoginResponse createFromParcel(Parcel source) {
		return readBgLogin(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public BgLoginResponse[] newArray(int size) {
		return newBgLoginArray(size);
	} 
}
