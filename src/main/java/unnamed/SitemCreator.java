/*
 * Rebuilds Sitem objects from a Parcel: createFromParcel passes the parcel to create, which runs
 * the Sitem(Parcel) constructor, and newArray returns createArray's typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Sitem;

public final class SitemCreator implements Parcelable.Creator {

    public final Sitem create(Parcel parcel) {
        return new Sitem(parcel);
    }

    public final Sitem[] createArray(int arraySize) {
        return new Sitem[arraySize];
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
