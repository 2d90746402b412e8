/*
 * Recreates UnionLogin objects from a Parcel: createFromParcel forwards to create, which calls the
 * UnionLogin(Parcel) constructor, and newArray forwards to createArray, whose elements start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.UnionLogin;

public final class UnionLoginCreator implements Parcelable.Creator {

    public final UnionLogin create(Parcel parcel) {
        return new UnionLogin(parcel);
    }

    public final UnionLogin[] createArray(int arraySize) {
        return new UnionLogin[arraySize];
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
