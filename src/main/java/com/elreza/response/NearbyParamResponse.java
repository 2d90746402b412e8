/*
 * Specializes ParamResponse for nearby data. The no-argument constructor points the inherited
 * paramProvider at NearbyParamDao, and setField also picks up "channelstamp" and "city". Parceling
 * appends nearbyList and areaList after everything ParamResponse writes.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.NearbyParamDao;
import unnamed.NearbyParamResponseCreator;

public class NearbyParamResponse extends ParamResponse implements Parcelable {
    public static final Creator CREATOR = new NearbyParamResponseCreator();

    private String channelStamp;
    private String city;

    private List nearbyList;
    private List areaList;

    public NearbyParamResponse() {
        paramProvider = NearbyParamDao.getInstance();
    }

    public NearbyParamResponse(Parcel in) {
        // ParamResponse's Parcel constructor reads the base data and its four collections first,
        // so these two reads line up with the two writeList calls at the end of writeToParcel.
        super(in);
        nearbyList = in.readArrayList(NearbyParamResponse.class.getClassLoader());
        areaList = in.readArrayList(NearbyParamResponse.class.getClassLoader());
    }

    public String getChannelStamp() {
        // Returns "" for null and does not trim the stored value.
        return null == channelStamp ? "" : channelStamp;
    }

    @Override
    public void setField(String field, String value) {
        super.setField(field, value);
        if ("channelstamp".equals(field)) {
            channelStamp = value;
        }
        if ("city".equals(field)) {
            city = value;
        }
    }

    public String getCity() {
        return null == city ? "" : city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(nearbyList);
        dest.writeList(areaList);
    }
}
