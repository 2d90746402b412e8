/*
 * Parcelable.Creator for NoticeResponse. Android's interface calls forward to readNotice and
 * newNoticeArray, which build one object through its Parcel constructor or an empty array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.NoticeResponse;

/**
 * 公告
 * 
 * @description Parcelable.Creator
 */ 
public final class NoticeResponseCreator implements
		Parcelable.Creator<NoticeResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public NoticeResponse readNotice(Parcel source){ 
		// The NoticeResponse constructor performs every field read.
		return new NoticeResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public NoticeResponse[] newNoticeArray(int size){ 
		// Slots start null, and a negative size throws.
		return new NoticeResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public NoticeResponse createFromParcel(Parcel source) {
		return readNotice(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public NoticeResponse[] newArray(int size) {
		return newNoticeArray(size);
	} 
}
