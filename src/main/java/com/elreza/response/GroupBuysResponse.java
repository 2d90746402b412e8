/*
 * Holds a group-buy listing reply. setField maps short wire keys such as "gbstamp", "hm", "sc" and
 * "p" onto string fields, setItems attaches the item list, and the getters read them back. The
 * object passes between components as a Parcel. The Parcel constructor reads the base-class data
 * first, then these fields in exactly the order writeToParcel writes them.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.GroupBuysResponseCreator;

public class GroupBuysResponse extends BaseResponse {
    /**
     * Android looks up this static CREATOR field to rebuild instances of the class from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new GroupBuysResponseCreator();

    private String gbStamp;
    private String hmCode;
    private String cplCode;
    private String salesCount;
    private String page;
    private String coverImage;

    private List items;

    public GroupBuysResponse() {
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them, then the item list; moving
     * a read on only one side shifts every later value. The class loader lets readArrayList
     * resolve the element types.
     */
    public GroupBuysResponse(Parcel in) {
        super(in);
        gbStamp = in.readString();
        hmCode = in.readString();
        cplCode = in.readString();
        salesCount = in.readString();
        page = in.readString();
        coverImage = in.readString();
        items = in.readArrayList(GroupBuysResponse.class.getClassLoader());
    }

    public String getGbStamp() {
        // Null becomes an empty string and surrounding whitespace is dropped, so " 12 " yields
        // "12".
        return null == gbStamp ? "" : gbStamp.trim();
    }

    @Override
    public void setField(String field, String value) {
        // The base class handles the pair first. The keys below are compared exactly and
        // case-sensitively in separate if checks, so an unknown key changes nothing here.
        super.setField(field, value);
        if ("gbstamp".equals(field)) {
            gbStamp = value;
        }
        if ("hm".equals(field)) {
            hmCode = value;
        }
        if ("cpl".equals(field)) {
            cplCode = value;
        }
        if ("sc".equals(field)) {
            salesCount = value;
        }
        if ("p".equals(field)) {
            page = value;
        }
        if ("coverimg".equals(field)) {
            coverImage = value;
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public String getHmCode() {
        return hmCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSalesCount() {
        return null == salesCount ? "" : salesCount.trim();
    }

    public List getItems() {
        return items;
    }

    public String getPage() {
        return null == page ? "" : page.trim();
    }

    public String getCoverImage() {
        return coverImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(gbStamp);
        dest.writeString(hmCode);
        dest.writeString(cplCode);
        dest.writeString(salesCount);
        dest.writeString(page);
        dest.writeString(coverImage);
        dest.writeList(items);
    }

}
