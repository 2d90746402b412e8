/*
 * Parcelable.Creator for LycjResultsResponse. createFromParcel and newArray only delegate to
 * readLycjResults and newLycjResultsArray, which use the Parcel constructor and a plain array
 * allocation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.LycjResultsResponse;

/**
 * Lycj结果
 * 
 * @description Parcelable.Creator
 */ 
public final class LycjResultsResponseCreator implements
		Parcelable.Creator<LycjResultsResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public LycjResultsResponse readLycjResults(Parcel source){ 
		// What is read, and in what order, is decided solely by the LycjResultsResponse
		// constructor.
		return new LycjResultsResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public LycjResultsResponse[] newLycjResultsArray(int size){ 
		// Every element is null, and a negative size throws.
		return new LycjResultsResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public LycjResultsResponse createFromParcel(Parcel source) {
		return readLycjResults(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public LycjResultsResponse[] newArray(int size) {
		return newLycjResultsArray(size);
	} 
}
