/*
 * Parcelable.Creator for ContractStateResponse: unparceling flows from createFromParcel into
 * readContractState and then the ContractStateResponse(Parcel) constructor, and arrays flow from
 * newArray into newContractStateArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.ContractStateResponse;

/**
 * 合同状态
 * 
 * @description Parcelable.Creator
 */ 
public final class ContractStateResponseCreator implements
		Parcelable.Creator<ContractStateResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public ContractStateResponse readContractState(Parcel source){ 
		// The constructor does the reading, and no checks are added here.
		return new ContractStateResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public ContractStateResponse[] newContractStateArray(int size){ 
		// Elements start null, and a negative size throws NegativeArraySizeException.
		return new ContractStateResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public ContractStateResponse createFromParcel(Parcel source) {
		return readContractState(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public ContractStateResponse[] newArray(int size) {
		return newContractStateArray(size);
	} 
}
