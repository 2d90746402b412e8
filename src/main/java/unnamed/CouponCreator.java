/*
 * Restores Coupon objects from a Parcel and allocates Coupon arrays for the framework; both
 * generic Creator methods simply forward to the typed helpers below.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Coupon;

public final class CouponCreator implements Parcelable.Creator {
    
    @Override
    public Object createFromParcel(Parcel source) {
        return createCoupon(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCouponArray(size);
    }

    public Coupon createCoupon(Parcel source) {
        return new Coupon(source);
    }

    public Coupon[] newCouponArray(int size) {
        return new Coupon[size];
    }

}
