/*
 * Parcelable.Creator for RefreshAlipayTokenResponse: unparceling runs createFromParcel, then
 * readRefreshAlipayToken, then the RefreshAlipayTokenResponse(Parcel) constructor, while newArray
 * forwards its size to newRefreshAlipayTokenArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.RefreshAlipayTokenResponse;

/**
 * 刷新支付宝token
 * 
 * @description Parcelable.Creator
 */ 
public final class RefreshAlipayTokenResponseCreator implements
		Parcelable.Creator<RefreshAlipayTokenResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public RefreshAlipayTokenResponse readRefreshAlipayToken(Parcel source){ 
		// Which fields are read, and in what order, is set only by that constructor, and this
		// method adds no checks.
		return new RefreshAlipayTokenResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public RefreshAlipayTokenResponse[] newRefreshAlipayTokenArray(int size){ 
		// Slots are null, and a negative size throws NegativeArraySizeException.
		return new RefreshAlipayTokenResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public RefreshAlipayTokenResponse createFromParcel(Parcel source) {
		return readRefreshAlipayToken(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public RefreshAlipayTokenResponse[] newArray(int size) {
		return newRefreshAlipayTokenArray(size);
	} 
}
