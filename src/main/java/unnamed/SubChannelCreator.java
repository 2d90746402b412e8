/*
 * Rebuilds SubChannel from a Parcel: the raw Creator methods return Object, so they forward to the
 * typed create, which runs SubChannel(Parcel), and createArray, which returns nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.SubChannel;

public final class SubChannelCreator implements Parcelable.Creator {

    public final SubChannel create(Parcel parcel) {
        return new SubChannel(parcel);
    }

    public final SubChannel[] createArray(int arraySize) {
        return new SubChannel[arraySize];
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
