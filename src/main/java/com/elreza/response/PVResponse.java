/*
 * Holds a page-view reply with two strings, pv and the "sc" sales count. setField fills them, and
 * they are parceled in that order after the base data.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PVResponseCreator;

/**
 * @ClassName: PVResponse
 * @Package com.elreza.response
 * @Description: pv接口response
 */
public class PVResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new PVResponseCreator();

    private String pv;
    private String salesCount;

    public PVResponse() {
    }

    public PVResponse(Parcel in) {
        // The read order mirrors writeToParcel: pv, then salesCount.
        super(in);
        pv = in.readString();
        salesCount = in.readString();
    }


    public String getPv() {
        // Null becomes "" and whitespace is trimmed, so these getters never return null.
        return null == pv ? "" : pv.trim();
    }

    @Override
    public void setField(String field, String value) {
        super.setField(field, value);
        if ("pv".equals(field)) {
            pv = value;
        }
        if ("sc".equals(field)) {
            salesCount = value;
        }
    }

    public String getSalesCount() {
        return null == salesCount ? "" : salesCount.trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pv);
        dest.writeString(salesCount);
    }
}
