/*
 * Rebuilds Lycj from a Parcel: the raw Creator methods return Object, so they forward to the typed
 * create, which runs Lycj(Parcel), and createArray, which returns nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Lycj;

public final class LycjCreator implements Parcelable.Creator {

    public final Lycj create(Parcel parcel) {
        return new Lycj(parcel);
    }

    public final Lycj[] createArray(int arraySize) {
        return new Lycj[arraySize];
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
