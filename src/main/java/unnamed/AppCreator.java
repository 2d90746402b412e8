/*
 * Turns a Parcel back into an App and makes App arrays of a given size; each untyped
 * Parcelable.Creator method forwards to its typed counterpart.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.App;

public final class AppCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createApp(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAppArray(size);
    }

    public App createApp(Parcel source) {
        return new App(source);
    }

    public App[] newAppArray(int size) {
        return new App[size];
    }
}
