/*
 * Rebuilds OneKey from a Parcel: the raw Creator methods return Object, so they forward to typed
 * create, running OneKey(Parcel), and createArray, returning nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.OneKey;

public final class OneKeyCreator implements Parcelable.Creator {

    public final OneKey create(Parcel parcel) {
        return new OneKey(parcel);
    }

    public final OneKey[] createArray(int arraySize) {
        return new OneKey[arraySize];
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
