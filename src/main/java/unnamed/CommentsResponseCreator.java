/*
 * Parcelable.Creator for CommentsResponse: createFromParcel passes the parcel to readComments,
 * which calls the CommentsResponse(Parcel) constructor, and newArray passes the size to
 * newCommentsArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.CommentsResponse;

/**
 * 评论
 * 
 * @description Parcelable.Creator
 */ 
public final class CommentsResponseCreator implements
		Parcelable.Creator<CommentsResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public CommentsResponse readComments(Parcel source){ 
		// This adds nothing beyond the constructor, which does every read.
		return new CommentsResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public CommentsResponse[] newCommentsArray(int size){ 
		// Slots are null, and a negative size throws NegativeArraySizeException.
		return new CommentsResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public CommentsResponse createFromParcel(Parcel source) {
		return readComments(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public CommentsResponse[] newArray(int size) {
		return newCommentsArray(size);
	} 
}
