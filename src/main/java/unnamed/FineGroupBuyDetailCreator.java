/*
 * Parcelable.Creator for FineGroupBuyDetail: the generic methods forward to typed ones that either
 * construct a FineGroupBuyDetail from the Parcel or allocate a FineGroupBuyDetail array with null
 * slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.FineGroupBuyDetail;

public final class FineGroupBuyDetailCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createFineGroupBuyDetail(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newFineGroupBuyDetailArray(size);
    }

    public FineGroupBuyDetail createFineGroupBuyDetail(Parcel source) {
        return new FineGroupBuyDetail(source);
    }

    public FineGroupBuyDetail[] newFineGroupBuyDetailArray(int size) {
        return new FineGroupBuyDetail[size];
    }

}
