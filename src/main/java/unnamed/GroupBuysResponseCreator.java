/*
 * Parcelable.Creator for GroupBuysResponse: unparceling runs createFromParcel, then readGroupBuys,
 * then the GroupBuysResponse(Parcel) constructor, and newArray passes its size to
 * newGroupBuysArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.GroupBuysResponse;

/**
 * 团购
 * 
 * @description Parcelable.Creator
 */ 
public final class GroupBuysResponseCreator implements
		Parcelable.Creator<GroupBuysResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public GroupBuysResponse readGroupBuys(Parcel source){ 
		// All decoding of the parcel is done by that constructor.
		return new GroupBuysResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public GroupBuysResponse[] newGroupBuysArray(int size){ 
		// Every slot is null, and a negative size throws NegativeArraySizeException.
		return new GroupBuysResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public GroupBuysResponse createFromParcel(Parcel source) {
		return readGroupBuys(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public GroupBuysResponse[] newArray(int size) {
		return newGroupBuysArray(size);
	} 
}
