/*
 * Rebuilds TwolvlInfoItem from a Parcel: the raw Creator methods return Object, so they forward to
 * the typed create, which runs TwolvlInfoItem(Parcel), and createArray, which returns nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.TwolvlInfoItem;

public final class TwolvlInfoItemCreator implements Parcelable.Creator {

    public final TwolvlInfoItem create(Parcel parcel) {
        return new TwolvlInfoItem(parcel);
    }

    public final TwolvlInfoItem[] createArray(int arraySize) {
        return new TwolvlInfoItem[arraySize];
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
