/*
 * Parcelable.Creator for CertificatesResponse. createFromParcel and newArray only delegate, to
 * readCertificates and newCertificatesArray, so the response's Parcel constructor is the one place
 * that decodes the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.CertificatesResponse;

/**
 * 证书
 * 
 * @description Parcelable.Creator
 */ 
public final class CertificatesResponseCreator implements
		Parcelable.Creator<CertificatesResponse> {
	/** 
	 * 反序列化得到对象
	 */ 
	public CertificatesResponse readCertificates(Parcel source){ 
		// No validation happens here, and errors come only from the constructor.
		return new CertificatesResponse(source);
	}

	/** 
	 * 初始化对象数组
	 */ 
	public CertificatesResponse[] newCertificatesArray(int size){ 
		// Slots start null, and a negative size throws NegativeArraySizeException.
		return new CertificatesResponse[size];
	}

	/** 
	 * 反序列化得到对象（实现Parcelable.Creator接口）
	 */ 
	@Override
	public CertificatesResponse createFromParcel(Parcel source) {
		return readCertificates(source); 
	}

	/** 
	 * 初始化对象数组（实现Parcelable.Creator接口）
	 */
	@Override
	public CertificatesResponse[] newArray(int size) {
		return newCertificatesArray(size);
	} 
}
