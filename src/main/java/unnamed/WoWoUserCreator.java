/*
 * Rebuilds WoWoUser objects for Android's Parcelable mechanism. createFromParcel and newArray
 * delegate to typed helpers, which call the WoWoUser(Parcel) constructor or allocate an array of
 * null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.WoWoUser;

public final class WoWoUserCreator implements Parcelable.Creator {

    public final WoWoUser create(Parcel parcel) {
        return new WoWoUser(parcel);
    }

    public final WoWoUser[] createArray(int arraySize) {
        return new WoWoUser[arraySize];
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
