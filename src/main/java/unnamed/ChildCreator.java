package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Child;

/**
 * Rebuilds Child from a Parcel; the untyped methods delegate to the typed ones.
 */
public final class ChildCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createChild(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChildArray(size);
    }

    public Child createChild(Parcel source) {
        return new Child(source);
    }

    /**
     * The runtime type is Child[], so casting the result works; all entries start null.
     */
    public Child[] newChildArray(int size) {
        return new Child[size];
    }
}
