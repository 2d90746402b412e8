/*
 * Restores LuckyPerson objects from a Parcel: createFromParcel delegates to create, which calls
 * the LuckyPerson(Parcel) constructor, while newArray delegates to createArray for a null-filled
 * typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.LuckyPerson;

public final class LuckyPersonCreator implements Parcelable.Creator {

    public final LuckyPerson create(Parcel parcel) {
        return new LuckyPerson(parcel);
    }

    public final LuckyPerson[] createArray(int arraySize) {
        return new LuckyPerson[arraySize];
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
