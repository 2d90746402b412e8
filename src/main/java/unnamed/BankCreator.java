/*
 * Parcelable.Creator for Bank: createFromParcel builds a Bank from the Parcel's data, and newArray
 * returns an empty Bank array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Bank;

public final class BankCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createBank(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBankArray(size);
    }

    public Bank createBank(Parcel source) {
        return new Bank(source);
    }

    public Bank[] newBankArray(int size) {
        return new Bank[size];
    }
}
