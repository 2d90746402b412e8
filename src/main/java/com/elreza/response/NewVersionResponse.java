/*
 * Holds an upgrade-check reply with three strings: download, upgrade prompt and upgrade vid.
 * setField fills them from the keys "download", "upgradeprompt" and "upgradevid". The getters map
 * null to "" and trim, and the Parcel writes and reads the three in that order after the
 * base-class data.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NewVersionResponseCreator;

public class NewVersionResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new NewVersionResponseCreator();

    private String download;
    private String upgradePrompt;
    private String upgradeVid;

    public NewVersionResponse() {
    }

    public NewVersionResponse(Parcel in) {
        super(in);
        download = in.readString();
        upgradePrompt = in.readString();
        upgradeVid = in.readString();
    }


    public String getDownload() {
        return null == download ? "" : download.trim();
    }

    @Override
    public void setField(String field, String value) {
        // The base class sees every key first. The three checks are independent and need an exact
        // match, so any other key leaves these fields untouched.
        super.setField(field, value);
        if ("download".equals(field)) {
            download = value;
        }
        if ("upgradeprompt".equals(field)) {
            upgradePrompt = value;
        }
        if ("upgradevid".equals(field)) {
            upgradeVid = value;
        }
    }

    public String getUpgradePrompt() {
        return null == upgradePrompt ? "" : upgradePrompt.trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUpgradeVid() {
        return null == upgradeVid ? "" : upgradeVid.trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(download);
        dest.writeString(upgradePrompt);
        dest.writeString(upgradeVid);
    }
}
