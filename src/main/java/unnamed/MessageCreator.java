/*
 * Rebuilds Message objects from a Parcel: createFromParcel passes the parcel to create, which runs
 * the Message(Parcel) constructor, and newArray returns createArray's typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Message;

public final class MessageCreator implements Parcelable.Creator {

    public final Message create(Parcel parcel) {
        return new Message(parcel);
    }

    public final Message[] createArray(int arraySize) {
        return new Message[arraySize];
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
