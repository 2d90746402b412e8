package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.LoginResponse;

/**
 * 登录
 * 
 * @description Parcelable.Creator
 */ 
public final class LoginResponseCreator implements
		Parcelable.Creator<LoginResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public LoginResponse readLogin(Parcel source){ 
		// LoginResponse's Parcel constructor must consume values in the same order and types they
		// were written.
		return new LoginResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public LoginResponse[] newLoginArray(int size){ 
		// All slots start null.
		return new LoginResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public LoginResponse createFromParcel(Parcel source) {
		return readLogin(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public LoginResponse[] newArray(int size) {
		return newLoginArray(size);
	} 
}
