/*
 * Recreates Order objects from a Parcel: createFromParcel forwards to create, which calls the
 * Order(Parcel) constructor, and newArray forwards to createArray for nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Order;

public final class OrderCreator implements Parcelable.Creator {

    public final Order create(Parcel parcel) {
        return new Order(parcel);
    }

    public final Order[] createArray(int arraySize) {
        return new Order[arraySize];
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
