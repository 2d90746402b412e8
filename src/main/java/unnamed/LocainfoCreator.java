/*
 * Rebuilds Locainfo objects from a Parcel: createFromParcel passes the parcel to create, which
 * runs the Locainfo(Parcel) constructor, and newArray returns createArray's typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Locainfo;

public final class LocainfoCreator implements Parcelable.Creator {

    public final Locainfo create(Parcel parcel) {
        return new Locainfo(parcel);
    }

    public final Locainfo[] createArray(int arraySize) {
        return new Locainfo[arraySize];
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
