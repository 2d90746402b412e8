/*
 * Parcelable.Creator for ChannelLable: the untyped methods forward to typed ones that call the
 * ChannelLable(Parcel) constructor or allocate a ChannelLable array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.ChannelLable;

public final class ChannelLableCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createChannelLable(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChannelLableArray(size);
    }

    public ChannelLable createChannelLable(Parcel source) {
        return new ChannelLable(source);
    }

    public ChannelLable[] newChannelLableArray(int size) {
        return new ChannelLable[size];
    }

}
