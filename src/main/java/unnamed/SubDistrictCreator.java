/*
 * Recreates SubDistrict objects from a Parcel: createFromParcel forwards to create, which calls
 * the SubDistrict(Parcel) constructor, and newArray forwards to createArray, whose elements start
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.SubDistrict;

public final class SubDistrictCreator implements Parcelable.Creator {

    public final SubDistrict create(Parcel parcel) {
        return new SubDistrict(parcel);
    }

    public final SubDistrict[] createArray(int arraySize) {
        return new SubDistrict[arraySize];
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
