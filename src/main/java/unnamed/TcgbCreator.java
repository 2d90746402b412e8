/*
 * Restores Tcgb objects from a Parcel: createFromParcel delegates to create, which calls the
 * Tcgb(Parcel) constructor, while newArray delegates to createArray for a null-filled typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Tcgb;

public final class TcgbCreator implements Parcelable.Creator {

    public final Tcgb create(Parcel parcel) {
        return new Tcgb(parcel);
    }

    public final Tcgb[] createArray(int arraySize) {
        return new Tcgb[arraySize];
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
