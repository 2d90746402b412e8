/*
 * Recreates Thumimg objects from a Parcel: createFromParcel forwards to create, which calls the
 * Thumimg(Parcel) constructor, and newArray forwards to createArray, whose elements start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Thumimg;

public final class ThumimgCreator implements Parcelable.Creator {

    public final Thumimg create(Parcel parcel) {
        return new Thumimg(parcel);
    }

    public final Thumimg[] createArray(int arraySize) {
        return new Thumimg[arraySize];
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
