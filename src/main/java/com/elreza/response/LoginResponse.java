/*
 * Holds the login reply. setField copies lowercase wire keys such as "sessionid", "upgradeprompt"
 * and "verifycodeurl" into string fields, and most string getters turn null into "" and trim. The
 * ad, settings, category and menu data are not part of the reply; their getters fetch them from
 * paramProvider on first use and cache them. Parceling carries the base data, the thirteen strings
 * and the promos, notices and history lists in a fixed order. loggedIn and the four cached values
 * are not written, so a rebuilt instance starts without them.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import unnamed.ChannelParamDao;
import unnamed.ChoiceParamDao;
import unnamed.LoginResponseCreator;

/**
 * description:返回登录状态的response<br>
 */
public class LoginResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new LoginResponseCreator();

    /**
     * Comes from ChoiceParamDao.getInstance(). Because it is a field initializer, it is assigned
     * in both constructors, including the Parcel one, right after the super constructor returns.
     */
    protected ChannelParamDao paramProvider = ChoiceParamDao.getInstance();

    private String sessionId;
    private String tgbcStamp;
    private String categoryStamp;
    private String runAdsStamp;
    private String download;
    private String upgradePrompt;
    private String upgradeVid;
    private String mu;
    private String tn;
    private String wob;
    private String verify;
    private String verifyCodeUrl;
    private String imei;

    /**
     * Neither setField nor the Parcel constructor touches this flag, so it stays false until
     * setLoggedIn is called.
     */
    private boolean loggedIn;

    // loaded lazily from paramProvider
    protected List adList;
    protected Map settingsMap;
    protected List categoryList;
    protected List menuList;
    private List promos;
    private List notices;
    private List history;

    public LoginResponse() {
    }

    /**
     * Mirrors writeToParcel exactly: base data, then the thirteen strings in declaration order,
     * then promos, notices and history, each list read with this class's loader.
     */
    public LoginResponse(Parcel in) {
        super(in);
        sessionId = in.readString();
        tgbcStamp = in.readString();
        categoryStamp = in.readString();
        runAdsStamp = in.readString();
        download = in.readString();
        upgradePrompt = in.readString();
        upgradeVid = in.readString();
        mu = in.readString();
        tn = in.readString();
        wob = in.readString();
        verify = in.readString();
        verifyCodeUrl = in.readString();
        imei = in.readString();
        promos = in.readArrayList(LoginResponse.class.getClassLoader());
        notices = in.readArrayList(LoginResponse.class.getClassLoader());
        history = in.readArrayList(LoginResponse.class.getClassLoader());
    }

    public String getSessionId() {
        return null == sessionId ? "" : sessionId.trim();
    }

    @Override
    public void setField(String field, String value) {
        // Base keys are handled first. Each key below is matched exactly and in lowercase, so
        // "SessionId" would not match "sessionid".
        super.setField(field, value);
        if ("sessionid".equals(field)) {
            sessionId = value;
        }
        if ("categorystamp".equals(field)) {
            categoryStamp = value;
        }
        if ("tgbcstamp".equals(field)) {
            tgbcStamp = value;
        }
        if ("runadsstamp".equals(field)) {
            runAdsStamp = value;
        }
        if ("download".equals(field)) {
            download = value;
        }
        if ("upgradeprompt".equals(field)) {
            upgradePrompt = value;
        }
        if ("upgradevid".equals(field)) {
            upgradeVid = value;
        }
        if ("mu".equals(field)) {
            mu = value;
        }
        if ("tn".equals(field)) {
            tn = value;
        }
        if ("wob".equals(field)) {
            wob = value;
        }
        if ("verify".equals(field)) {
            verify = value;
        }
        if ("verifycodeurl".equals(field)) {
            verifyCodeUrl = value;
        }
        if ("imei".equals(field)) {
            imei = value;
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getCategoryStamp() {
        return null == categoryStamp ? "" : categoryStamp.trim();
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setUpgradePrompt(String upgradePrompt) {
        this.upgradePrompt = upgradePrompt;
    }

    public void setMu(String mu) {
        this.mu = mu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTgbcStamp() {
        return null == tgbcStamp ? "" : tgbcStamp.trim();
    }

    public String getDownload() {
        return null == download ? "" : download.trim();
    }

    public String getUpgradePrompt() {
        return null == upgradePrompt ? "" : upgradePrompt.trim();
    }

    public String getUpgradeVid() {
        return null == upgradeVid ? "" : upgradeVid.trim();
    }

    public String getMu() {
        return null == mu ? "" : mu.trim();
    }

    public String getVerify() {
        return null == verify ? "" : verify.trim();
    }

    public String getVerifyCodeUrl() {
        return null == verifyCodeUrl ? "" : verifyCodeUrl.trim();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getImei() {
        return imei;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(sessionId);
        dest.writeString(tgbcStamp);
        dest.writeString(categoryStamp);
        dest.writeString(runAdsStamp);
        dest.writeString(download);
        dest.writeString(upgradePrompt);
        dest.writeString(upgradeVid);
        dest.writeString(mu);
        dest.writeString(tn);
        dest.writeString(wob);
        dest.writeString(verify);
        dest.writeString(verifyCodeUrl);
        dest.writeString(imei);
        dest.writeList(promos);
        dest.writeList(notices);
        dest.writeList(history);
    }

    public String getRunAdsStamp() {
        // Maps null to "" but, unlike the neighbouring getters, returns the stored text untrimmed,
        // so " 5 " stays as is.
        return null == runAdsStamp ? "" : runAdsStamp;
    }

    public List getAdList() {
        // Lazy load: the provider is asked only while the cached value is null, so a provider that
        // returns null is asked again on the next call.
        if (adList == null) {
            adList = paramProvider.getChannels();
        }
        return adList;
    }

    public Map getSettingsMap() {
        if (settingsMap == null) {
            // Uses the same lazy caching as getAdList, here for the map from getChannelLabels.
            settingsMap = paramProvider.getChannelLabels();
        }
        return settingsMap;
    }

    public List getCategoryList() {
        if (categoryList == null) {
            categoryList = paramProvider.getDistricts();
        }
        return categoryList;
    }

    public List getMenuList() {
        if (menuList == null) {
            menuList = paramProvider.getSorts();
        }
        return menuList;
    }
}
