/*
 * Rebuilds TencentUser from a Parcel: the raw Creator methods return Object, so they forward to
 * the typed create, which runs TencentUser(Parcel), and createArray, which returns nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.TencentUser;

public final class TencentUserCreator implements Parcelable.Creator {

    public final TencentUser create(Parcel parcel) {
        return new TencentUser(parcel);
    }

    public final TencentUser[] createArray(int arraySize) {
        return new TencentUser[arraySize];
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
