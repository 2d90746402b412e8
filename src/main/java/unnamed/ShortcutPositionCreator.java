/*
 * Recreates ShortcutPosition objects from a Parcel: createFromParcel forwards to create, which
 * calls the ShortcutPosition(Parcel) constructor, and newArray forwards to createArray, whose
 * elements start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.ShortcutPosition;

public final class ShortcutPositionCreator implements Parcelable.Creator {

    public final ShortcutPosition create(Parcel parcel) {
        return new ShortcutPosition(parcel);
    }

    public final ShortcutPosition[] createArray(int arraySize) {
        return new ShortcutPosition[arraySize];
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
