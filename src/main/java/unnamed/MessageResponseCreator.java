/*
 * Parcelable.Creator for MessageResponse: unparceling flows from createFromParcel into readMessage
 * and then the MessageResponse(Parcel) constructor, and arrays come from newMessageArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.MessageResponse;

/**
 * 消息
 * 
 * @description Parcelable.Creator
 */ 
public final class MessageResponseCreator implements
		Parcelable.Creator<MessageResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public MessageResponse readMessage(Parcel source){ 
		// The constructor consumes the parcel, and nothing is validated here.
		return new MessageResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public MessageResponse[] newMessageArray(int size){ 
		// Slots are null, and a negative size throws NegativeArraySizeException.
		return new MessageResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public MessageResponse createFromParcel(Parcel source) {
		return readMessage(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public MessageResponse[] newArray(int size) {
		return newMessageArray(size);
	} 
}
