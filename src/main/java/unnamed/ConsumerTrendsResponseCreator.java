/*
 * Parcelable.Creator for ConsumerTrendsResponse. Both interface methods are thin forwards to
 * readConsumerTrends and newConsumerTrendsArray, which use the response's Parcel constructor and a
 * plain array allocation respectively.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.ConsumerTrendsResponse;

/**
 * 消费动态
 * 
 * @description Parcelable.Creator
 */ 
public final class ConsumerTrendsResponseCreator implements
		Parcelable.Creator<ConsumerTrendsResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public ConsumerTrendsResponse readConsumerTrends(Parcel source){ 
		// How many fields are read, and in what order, depends only on the ConsumerTrendsResponse
		// constructor.
		return new ConsumerTrendsResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public ConsumerTrendsResponse[] newConsumerTrendsArray(int size){ 
		// Every slot is null, and a negative size throws.
		return new ConsumerTrendsResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public ConsumerTrendsResponse createFromParcel(Parcel source) {
		return readConsumerTrends(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public ConsumerTrendsResponse[] newArray(int size) {
		return newConsumerTrendsArray(size);
	} 
}
