package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.TwolvldetailResponse;

/**
 * Parcelable creator for TwolvldetailResponse. The raw-typed overrides pass straight through to
 * the typed methods below.
 */
public final class TwolvldetailResponseCreator implements Parcelable.Creator {

	public TwolvldetailResponse createResponse(Parcel source) {
		return new TwolvldetailResponse(source);
	}

	public TwolvldetailResponse[] createArray(int size) {
		return new TwolvldetailResponse[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createResponse(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

}
