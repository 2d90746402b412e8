/*
 * Reconstructs Category instances from a Parcel and supplies Category arrays, so a Category can be
 * read back after being written to a Parcel; untyped methods delegate.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Category;

public final class CategoryCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createCategory(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCategoryArray(size);
    }

    public Category createCategory(Parcel source) {
        return new Category(source);
    }

    public Category[] newCategoryArray(int size) {
        return new Category[size];
    }
}
