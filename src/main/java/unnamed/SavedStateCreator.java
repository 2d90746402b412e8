/*
 * Parcelable.Creator for AsyncImageView.SavedState. createFromParcel and newArray forward to typed
 * helpers, which build the state from the parcel or allocate an array of the requested size. The
 * raw interface makes the overrides return Object, while the helpers keep the concrete type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.view.AsyncImageView;

public final class SavedStateCreator implements Parcelable.Creator {
    public final AsyncImageView.SavedState createSavedState(final Parcel source) {
        return new AsyncImageView.SavedState(source);
    }

    public final AsyncImageView.SavedState[] newSavedStateArray(final int size) {
        return new AsyncImageView.SavedState[size];
    }

    @Override
    public final Object createFromParcel(final Parcel source) {
        return createSavedState(source);
    }

    @Override
    public final Object[] newArray(final int size) {
        return newSavedStateArray(size);
    }
}
