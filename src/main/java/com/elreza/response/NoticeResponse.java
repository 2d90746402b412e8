/*
 * Holds a notice reply. setField stores the "stamp" key as noticeStamp, setNotices attaches the
 * notice list, and both are parceled after the base-class data, stamp before list.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.NoticeResponseCreator;

public class NoticeResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new NoticeResponseCreator();

    private String noticeStamp;
    private List notices;

    public NoticeResponse() {
    }

    public NoticeResponse(Parcel in) {
        super(in);
        noticeStamp = in.readString();
        // The read order must match writeToParcel: the stamp string first, then the list.
        notices = in.readArrayList(NoticeResponse.class.getClassLoader());
    }

    public String getNoticeStamp() {
        // Null yields "", and any other value is trimmed.
        return null == noticeStamp ? "" : noticeStamp.trim();
    }

    @Override
    public void setField(String field, String value) {
        super.setField(field, value);
        if ("stamp".equals(field)) {
            noticeStamp = value;
        }
    }

    public void setNotices(List notices) {
        this.notices = notices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(noticeStamp);
        dest.writeList(notices);
    }
}
