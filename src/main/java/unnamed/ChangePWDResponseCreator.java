/*
 * Parcelable.Creator for ChangePWDResponse: unparceling runs createFromParcel, then readChangePWD,
 * then the ChangePWDResponse(Parcel) constructor, while newArray simply forwards its size to
 * newChangePWDArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.ChangePWDResponse;

/**
 * 改密码
 * 
 * @description Parcelable.Creator
 */ 
public final class ChangePWDResponseCreator implements
		Parcelable.Creator<ChangePWDResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public ChangePWDResponse readChangePWD(Parcel source){ 
		// The constructor consumes the parcel fields, and this method just returns the result.
		return new ChangePWDResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public ChangePWDResponse[] newChangePWDArray(int size){ 
		// The array is returned with every element null.
		return new ChangePWDResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public ChangePWDResponse createFromParcel(Parcel source) {
		return readChangePWD(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public ChangePWDResponse[] newArray(int size) {
		return newChangePWDArray(size);
	} 
}
