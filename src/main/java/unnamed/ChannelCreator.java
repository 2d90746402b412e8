/*
 * Recreates Channel objects from a Parcel and allocates Channel arrays; the generic Creator
 * methods exist only to forward to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Channel;

public final class ChannelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createChannel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChannelArray(size);
    }

    public Channel createChannel(Parcel source) {
        return new Channel(source);
    }

    public Channel[] newChannelArray(int size) {
        return new Channel[size];
    }
}
