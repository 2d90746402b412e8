/*
 * Parcelable.Creator for Inventory: reading a Parcel builds an Inventory through its Parcel
 * constructor, and newArray returns an Inventory array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Inventory;

public final class InventoryCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createInventory(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newInventoryArray(size);
    }

    public Inventory createInventory(Parcel source) {
        return new Inventory(source);
    }

    public Inventory[] newInventoryArray(int size) {
        return new Inventory[size];
    }

}
