package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.UserAddressResponse;

/**
 * Parcelable creator for UserAddressResponse. The raw-typed overrides pass straight through to the
 * typed methods below.
 */
public final class UserAddressResponseCreator implements Parcelable.Creator {

	public UserAddressResponse createResponse(Parcel source) {
		return new UserAddressResponse(source);
	}

	public UserAddressResponse[] createArray(int size) {
		return new UserAddressResponse[size];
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
