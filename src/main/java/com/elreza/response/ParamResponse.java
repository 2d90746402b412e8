/*
 * Serves as the base for parameter replies. It holds items, an options map, regions and tags, plus
 * a paramProvider that stays null here for subclasses to assign. Parceling writes the base data,
 * then items, options, regions and tags, and subclasses append their own data after these.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import unnamed.ChannelParamDao;
import unnamed.ParamResponseCreator;

public class ParamResponse extends BaseResponse implements Parcelable {
    public static final Creator CREATOR = new ParamResponseCreator();

    protected ChannelParamDao paramProvider;

    protected List items;
    protected Map options;

    protected List regions;
    protected List tags;

    public ParamResponse() {
    }

    public ParamResponse(Parcel in) {
        super(in);
        items = in.readArrayList(ParamResponse.class.getClassLoader());
        // readHashMap pairs with writeMap and must stay second, between items and regions, to keep
        // the stream aligned.
        options = in.readHashMap(ParamResponse.class.getClassLoader());

        regions = in.readArrayList(ParamResponse.class.getClassLoader());
        tags = in.readArrayList(ParamResponse.class.getClassLoader());
    }

    @Override
    public void setField(String field, String value) {
        super.setField(field, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeList(items);
        dest.writeMap(options);

        dest.writeList(regions);
        dest.writeList(tags);
    }
}
