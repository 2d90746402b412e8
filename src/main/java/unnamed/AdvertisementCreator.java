/*
 * Rebuilds Advertisement objects from a Parcel and allocates typed arrays for them, as a
 * Parcelable.Creator requires; the untyped overrides only delegate to the typed methods below.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Advertisement;

public final class AdvertisementCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createAdvertisement(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAdvertisementArray(size);
    }

    public Advertisement createAdvertisement(Parcel source) {
        return new Advertisement(source);
    }

    public Advertisement[] newAdvertisementArray(int size) {
        // Slots start null; the caller fills them.
        return new Advertisement[size];
    }
}
