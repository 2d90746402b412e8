/*
 * Rebuilds TMessage objects from a Parcel: createFromParcel passes the parcel to create, which
 * runs the TMessage(Parcel) constructor, and newArray returns createArray's typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.TMessage;

public final class TMessageCreator implements Parcelable.Creator {

    public final TMessage create(Parcel parcel) {
        return new TMessage(parcel);
    }

    public final TMessage[] createArray(int arraySize) {
        return new TMessage[arraySize];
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
