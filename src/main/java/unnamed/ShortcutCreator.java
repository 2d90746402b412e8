/*
 * Rebuilds Shortcut from a Parcel: the raw Creator methods return Object, so they forward to the
 * typed create, which runs Shortcut(Parcel), and createArray, which returns nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Shortcut;

public final class ShortcutCreator implements Parcelable.Creator {

    public final Shortcut create(Parcel parcel) {
        return new Shortcut(parcel);
    }

    public final Shortcut[] createArray(int arraySize) {
        return new Shortcut[arraySize];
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
