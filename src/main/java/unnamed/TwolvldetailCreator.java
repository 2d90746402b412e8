/*
 * Rebuilds Twolvldetail objects for Android's Parcelable mechanism. createFromParcel and newArray
 * delegate to typed helpers, which call the Twolvldetail(Parcel) constructor or allocate an array
 * of null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Twolvldetail;

public final class TwolvldetailCreator implements Parcelable.Creator {

    public final Twolvldetail create(Parcel parcel) {
        return new Twolvldetail(parcel);
    }

    public final Twolvldetail[] createArray(int arraySize) {
        return new Twolvldetail[arraySize];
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
