/*
 * Restores TwolvlInfo objects from a Parcel: createFromParcel delegates to create, which calls the
 * TwolvlInfo(Parcel) constructor, while newArray delegates to createArray for a null-filled typed
 * array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.TwolvlInfo;

public final class TwolvlInfoCreator implements Parcelable.Creator {

    public final TwolvlInfo create(Parcel parcel) {
        return new TwolvlInfo(parcel);
    }

    public final TwolvlInfo[] createArray(int arraySize) {
        return new TwolvlInfo[arraySize];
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
