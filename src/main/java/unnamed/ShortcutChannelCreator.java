/*
 * Restores ShortcutChannel objects from a Parcel: createFromParcel delegates to create, which
 * calls the ShortcutChannel(Parcel) constructor, while newArray delegates to createArray for a
 * null-filled typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.ShortcutChannel;

public final class ShortcutChannelCreator implements Parcelable.Creator {

    public final ShortcutChannel create(Parcel parcel) {
        return new ShortcutChannel(parcel);
    }

    public final ShortcutChannel[] createArray(int arraySize) {
        return new ShortcutChannel[arraySize];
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
