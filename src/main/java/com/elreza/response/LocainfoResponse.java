/*
 * Carries one Locainfo region record, set through setLocainfo, and passes it as a Parcel after the
 * base-class data.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Locainfo;

import unnamed.LocainfoResponseCreator;

/**
 * @ClassName: LocainfoResponse
 * @Package com.elreza.response
 * @Description: 获取地域信息response
 */
public class LocainfoResponse extends BaseResponse implements Parcelable {

    public static final Creator CREATOR = new LocainfoResponseCreator();
    private Locainfo locainfo;

    public LocainfoResponse() {
    }

    public LocainfoResponse(Parcel in) {
        super(in);
        // writeValue and readValue tag the value with its type, so this cast works when a Locainfo
        // was written; a null that was written comes back as null.
        locainfo = (Locainfo) in.readValue(LocainfoResponse.class.getClassLoader());
    }

    public Locainfo getLocainfo() {
        return locainfo;
    }

    public void setLocainfo(Locainfo locainfo) {
        this.locainfo = locainfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(locainfo);
    }

}
