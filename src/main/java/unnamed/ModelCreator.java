/*
 * Restores Model objects from a Parcel: createFromParcel delegates to create, which calls
 * Model(Parcel), and newArray delegates to createArray, returning a typed array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Model;

public final class ModelCreator implements Parcelable.Creator {

    public final Model create(Parcel parcel) {
        return new Model(parcel);
    }

    public final Model[] createArray(int arraySize) {
        return new Model[arraySize];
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
