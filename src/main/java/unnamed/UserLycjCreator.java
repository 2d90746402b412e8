/*
 * Rebuilds UserLycjResponse objects from a Parcel. createFromParcel calls the
 * UserLycjResponse(Parcel) constructor, and newArray allocates an array of null slots of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.response.UserLycjResponse;

public final class UserLycjCreator implements Parcelable.Creator {

	public UserLycjResponse createResponse(Parcel source) {
		return new UserLycjResponse(source);
	}

	public UserLycjResponse[] createArray(int size) {
		return new UserLycjResponse[size];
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
