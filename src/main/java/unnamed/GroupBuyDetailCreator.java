/*
 * Recreates GroupBuyDetail objects from a Parcel and allocates GroupBuyDetail arrays so they can
 * travel through a Parcel; the untyped Creator overrides only delegate to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.GroupBuyDetail;

public final class GroupBuyDetailCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createGroupBuyDetail(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newGroupBuyDetailArray(size);
    }

    public GroupBuyDetail createGroupBuyDetail(Parcel source) {
        return new GroupBuyDetail(source);
    }

    public GroupBuyDetail[] newGroupBuyDetailArray(int size) {
        return new GroupBuyDetail[size];
    }

}
