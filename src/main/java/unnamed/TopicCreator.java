/*
 * Rebuilds Topic objects from a Parcel: createFromParcel passes the parcel to create, which runs
 * the Topic(Parcel) constructor, and newArray returns createArray's typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Topic;

public final class TopicCreator implements Parcelable.Creator {

    public final Topic create(Parcel parcel) {
        return new Topic(parcel);
    }

    public final Topic[] createArray(int arraySize) {
        return new Topic[arraySize];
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
