/*
 * Parcelable.Creator for District: createFromParcel goes through the District(Parcel) constructor,
 * and newArray allocates an empty District array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.District;

public final class DistrictCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createDistrict(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDistrictArray(size);
    }

    public District createDistrict(Parcel source) {
        return new District(source);
    }

    public District[] newDistrictArray(int size) {
        return new District[size];
    }

}
