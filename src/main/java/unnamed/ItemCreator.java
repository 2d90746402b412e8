/*
 * Rebuilds Item objects from a Parcel and hands out Item arrays; the two generic Creator overrides
 * simply forward to the typed versions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Item;

public final class ItemCreator implements Parcelable.Creator {
    
    @Override
    public Object createFromParcel(Parcel source) {
        return createItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }

    public Item createItem(Parcel source) {
        return new Item(source);
    }

    public Item[] newItemArray(int size) {
        return new Item[size];
    }

}
