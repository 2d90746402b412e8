/*
 * Rebuilds UserAddress objects for Android's Parcelable mechanism. createFromParcel and newArray
 * delegate to typed helpers, which call the UserAddress(Parcel) constructor or allocate an array
 * of null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {

    public final UserAddress create(Parcel parcel) {
        return new UserAddress(parcel);
    }

    public final UserAddress[] createArray(int arraySize) {
        return new UserAddress[arraySize];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
