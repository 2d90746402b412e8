/*
 * Recreates LycjResult objects from a Parcel: createFromParcel forwards to create, which calls the
 * LycjResult(Parcel) constructor, and newArray forwards to createArray, whose elements start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.LycjResult;

public final class LycjResultCreator implements Parcelable.Creator {

    public final LycjResult create(Parcel parcel) {
        return new LycjResult(parcel);
    }

    public final LycjResult[] createArray(int arraySize) {
        return new LycjResult[arraySize];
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
