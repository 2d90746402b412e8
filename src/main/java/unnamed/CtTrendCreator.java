/*
 * Parcelable.Creator for CtTrend: reading a Parcel calls the CtTrend(Parcel) constructor, and
 * array requests produce a CtTrend array whose elements are all null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.CtTrend;

public final class CtTrendCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createCtTrend(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCtTrendArray(size);
    }

    public CtTrend createCtTrend(Parcel source) {
        return new CtTrend(source);
    }

    public CtTrend[] newCtTrendArray(int size) {
        return new CtTrend[size];
    }

}
