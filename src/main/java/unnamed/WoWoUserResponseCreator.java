package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.WoWoUserResponse;

/**
 * Parcelable creator for WoWoUserResponse. The raw-typed overrides pass straight through to the
 * typed methods.
 */
public final class WoWoUserResponseCreator implements Parcelable.Creator {

	public WoWoUserResponse createResponse(Parcel source) {
		return new WoWoUserResponse(source);
	}

	public WoWoUserResponse[] createArray(int size) {
		return new WoWoUserResponse[size];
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
