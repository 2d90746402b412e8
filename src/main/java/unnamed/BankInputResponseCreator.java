/*
 * Parcelable.Creator for BankInputResponse. The interface methods delegate to readBankInput and
 * newBankInputArray, so the object is built by its own Parcel constructor and arrays are plain,
 * unfilled Java arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.BankInputResponse;

/**
 * 银行卡
 * 
 * @description Parcelable.Creator
 */ 
public final class BankInputResponseCreator implements
		Parcelable.Creator<BankInputResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public BankInputResponse readBankInput(Parcel source){ 
		// Field order is decided entirely by the BankInputResponse constructor.
		return new BankInputResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public BankInputResponse[] newBankInputArray(int size){ 
		// Slots are null, and a negative size throws NegativeArraySizeException.
		return new BankInputResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public BankInputResponse createFromParcel(Parcel source) {
		return readBankInput(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public BankInputResponse[] newArray(int size) {
		return newBankInputArray(size);
	} 
}
