/*
 * Rebuilds Vendor objects from a Parcel: createFromParcel passes the parcel to create, which runs
 * the Vendor(Parcel) constructor, and newArray returns createArray's typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Vendor;

/**
 * 商家
 */
public final class VendorCreator implements Parcelable.Creator {

    public final Vendor create(Parcel parcel) {
        return new Vendor(parcel);
    }

    public final Vendor[] createArray(int arraySize) {
        return new Vendor[arraySize];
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
