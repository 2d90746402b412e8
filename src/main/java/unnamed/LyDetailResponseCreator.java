/*
 * Parcelable.Creator for LyDetailResponse: createFromParcel hands the parcel to readLyDetail,
 * which calls the LyDetailResponse(Parcel) constructor, and newArray hands the size to
 * newLyDetailArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.LyDetailResponse;

/**
 * Ly详情
 * 
 * @description Parcelable.Creator
 */ 
public final class LyDetailResponseCreator implements
		Parcelable.Creator<LyDetailResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public LyDetailResponse readLyDetail(Parcel source){ 
		// All field reading is inside the LyDetailResponse constructor.
		return new LyDetailResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public LyDetailResponse[] newLyDetailArray(int size){ 
		// Elements start null, and a negative size throws NegativeArraySizeException.
		return new LyDetailResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public LyDetailResponse createFromParcel(Parcel source) {
		return readLyDetail(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public LyDetailResponse[] newArray(int size) {
		return newLyDetailArray(size);
	} 
}
