/*
 * Rebuilds PriceTable objects from a Parcel: createFromParcel passes the parcel to create, which
 * runs the PriceTable(Parcel) constructor, and newArray returns createArray's typed array of
 * nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.PriceTable;

public final class PriceTableCreator implements Parcelable.Creator {

    public final PriceTable create(Parcel parcel) {
        return new PriceTable(parcel);
    }

    public final PriceTable[] createArray(int arraySize) {
        return new PriceTable[arraySize];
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
