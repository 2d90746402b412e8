/*
 * Rebuilds Deliverytime objects from a Parcel and provides Deliverytime arrays of any requested
 * size; the untyped Parcelable.Creator overrides exist only to delegate to these typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Deliverytime;

public final class DeliverytimeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createDeliverytime(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDeliverytimeArray(size);
    }

    public Deliverytime createDeliverytime(Parcel source) {
        return new Deliverytime(source);
    }

    public Deliverytime[] newDeliverytimeArray(int size) {
        return new Deliverytime[size];
    }

}
