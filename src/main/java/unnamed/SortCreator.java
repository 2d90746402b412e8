/*
 * Restores Sort objects from a Parcel: createFromParcel delegates to create, which calls the
 * Sort(Parcel) constructor, while newArray delegates to createArray for a null-filled typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Sort;

public final class SortCreator implements Parcelable.Creator {

    public final Sort create(Parcel parcel) {
        return new Sort(parcel);
    }

    public final Sort[] createArray(int arraySize) {
        return new Sort[arraySize];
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
