/*
 * Holds a payment order reply. setField copies each recognized lowercase key into a string field,
 * turns "toalipay" into a boolean, and also feeds every key to a lazily created OneKey, so one
 * reply fills both. Besides balance, amount and url fields, it carries several groups of payment
 * parameters, including a wx-prefixed group. writeToParcel writes the base data and then every
 * field in one fixed order, with toAlipay as an int. The Parcel constructor reads them back in
 * that same order.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.OneKey;

import java.util.List;

import unnamed.PayOrderResponseCreator;

public class PayOrderResponse extends RcodeResponse {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PayOrderResponseCreator();

    private String msg;
    private String paypwdMsg;
    private String useBalance;
    private String needAmount;
    private String url;
    /**
     * Created on the first setField call and then fed every field/value pair, so it is null only
     * if setField never ran.
     */
    private OneKey oneKey;

    /**
     * Filled from the keys "prikey", "pubkey", "seller", "notifyurl", "partnerid", "stitle",
     * "desc", "price" and "tmstamp"; each of their getters maps null to "" and trims.
     */
    private String priKey;
    private String pubKey;
    private String seller;
    private String notifyUrl;
    private String partnerId;
    private String stitle;
    private String desc;
    private String price;
    private String tmstamp;
    private List detailItems;
    private String isAllBalance;


    private String hasWwq;
    /**
     * Parsed from "toalipay": it is true only when the value is exactly "1", so "true", " 1" or
     * null all give false.
     */
    private boolean toAlipay;
    private String payState;
    /**
     * Filled from the keys "paystate", "tenprikey", "tokenid", "userid" and "bargainorid".
     */
    private String tenPriKey;
    private String tokenId;
    private String userId;
    private String bargainorId;

    /**
     * Filled from the matching wx-prefixed lowercase keys; their getters return the stored value
     * as is, which may be null.
     */
    private String wxAppId;
    private String wxPartnerId;
    private String wxPrepayId;
    private String wxNonceStr;
    private String wxTimestamp;
    private String wxPackageValue;
    private String wxSign;
    private String wxExtData;

    public PayOrderResponse() {
    }

    /**
     * The reads must follow writeToParcel one for one: paypwdMsg, useBalance, msg, needAmount and
     * url, then the OneKey value, the key and seller strings, the detail list, and the remaining
     * groups. Inserting or moving a field on only one side shifts every later value.
     */
    public PayOrderResponse(Parcel in) {
        super(in);
        paypwdMsg = in.readString();
        useBalance = in.readString();
        msg = in.readString();
        needAmount = in.readString();
        url = in.readString();
        oneKey = (OneKey) in.readValue(PayOrderResponse.class.getClassLoader());
        priKey = in.readString();
        pubKey = in.readString();
        seller = in.readString();
        notifyUrl = in.readString();
        partnerId = in.readString();
        stitle = in.readString();
        desc = in.readString();
        price = in.readString();
        tmstamp = in.readString();
        detailItems = in.readArrayList(PayOrderResponse.class.getClassLoader());
        isAllBalance = in.readString();
        hasWwq = in.readString();
        // toAlipay travels as an int because it is written with writeInt, 1 for true and 0 for
        // false.
        toAlipay = in.readInt() == 1;
        payState = in.readString();
        tenPriKey = in.readString();
        tokenId = in.readString();
        userId = in.readString();
        bargainorId = in.readString();

        wxAppId = in.readString();
        wxPartnerId = in.readString();
        wxPrepayId = in.readString();
        wxNonceStr = in.readString();
        wxTimestamp = in.readString();
        wxPackageValue = in.readString();
        wxSign = in.readString();
        wxExtData = in.readString();
    }

    public String getMsg() {
        return msg;
    }

    public String getWxTimestamp() {
        return wxTimestamp;
    }

    public String getWxPackageValue() {
        return wxPackageValue;
    }

    public String getWxSign() {
        return wxSign;
    }

    public String getWxExtData() {
        return wxExtData;
    }

    @Override
    public String getRcode() {
        return null == rcode ? "" : rcode.trim();
    }

    @Override
    public void setField(String field, String value) {
        // The parent handles each pair first. Every independent check below is then tried, so one
        // key can both set a field here and reach OneKey.
        super.setField(field, value);
        if ("paypwdmsg".equals(field)) {
            paypwdMsg = value;
        }
        if ("usebalance".equals(field)) {
            useBalance = value;
        }
        if ("msg".equals(field)) {
            msg = value;
        }
        if ("needamount".equals(field)) {
            needAmount = value;
        }
        if ("url".equals(field)) {
            url = value;
        }
        if ("prikey".equals(field)) {
            priKey = value;
        }
        if ("pubkey".equals(field)) {
            pubKey = value;
        }
        if ("seller".equals(field)) {
            seller = value;
        }
        if ("notifyurl".equals(field)) {
            notifyUrl = value;
        }
        if ("partnerid".equals(field)) {
            partnerId = value;
        }
        if ("stitle".equals(field)) {
            stitle = value;
        }
        if ("desc".equals(field)) {
            desc = value;
        }
        if ("price".equals(field)) {
            price = value;
        }
        if ("tmstamp".equals(field)) {
            tmstamp = value;
        }
        if ("isallbalance".equals(field)) {
            isAllBalance = value;
        }
        if ("haswwq".equals(field)) {
            hasWwq = value;
        }
        if ("toalipay".equals(field)) {
            // Any value other than exactly "1", including null, sets false.
            toAlipay = "1".equals(value);
        }
        // Unlike the checks around it, this step runs for every key, so OneKey receives the full
        // field stream, including keys already stored above.
        if (null == oneKey) {
            oneKey = new OneKey();
        }
        oneKey.parseField(field, value);
        if ("paystate".equals(field)) {
            payState = value;
        }
        if ("tenprikey".equals(field)) {
            tenPriKey = value;
        }
        if ("tokenid".equals(field)) {
            tokenId = value;
        }
        if ("userid".equals(field)) {
            userId = value;
        }
        if ("bargainorid".equals(field)) {
            bargainorId = value;
        }

        if("wxappid".equals(field)) {
            wxAppId = value;
        }
        if("wxpartnerid".equals(field)) {
            wxPartnerId = value;
        }
        if("wxprepayid".equals(field)) {
            wxPrepayId = value;
        }
        if("wxnoncestr".equals(field)) {
            wxNonceStr = value;
        }
        if("wxtimestamp".equals(field)) {
            wxTimestamp = value;
        }
        if("wxpackagevalue".equals(field)) {
            wxPackageValue = value;
        }
        if("wxsign".equals(field)) {
            wxSign = value;
        }
        if("wxextdata".equals(field)) {
            wxExtData = value;
        }
    }

    /**
     * The detail list has no setField key and can be attached only here or through the Parcel.
     */
    public void setDetailItems(List detailItems) {
        this.detailItems = detailItems;
    }

    public String getPaypwdMsg() {
        // Null becomes "" and whitespace is trimmed, so " 0.50 " gives "0.50"; the getters below
        // that use the same pattern behave the same way.
        return null == paypwdMsg ? "" : paypwdMsg.trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUseBalance() {
        return null == useBalance ? "" : useBalance.trim();
    }

    public String getNeedAmount() {
        return null == needAmount ? "" : needAmount.trim();
    }

    public String getUrl() {
        return null == url ? "" : url.trim();
    }

    public OneKey getOneKey() {
        return oneKey;
    }

    public String getPriKey() {
        return null == priKey ? "" : priKey.trim();
    }

    public String getPubKey() {
        return null == pubKey ? "" : pubKey.trim();
    }

    public String getSeller() {
        return null == seller ? "" : seller.trim();
    }

    public String getNotifyUrl() {
        return null == notifyUrl ? "" : notifyUrl.trim();
    }

    public String getPartnerId() {
        return null == partnerId ? "" : partnerId.trim();
    }

    public String getStitle() {
        return null == stitle ? "" : stitle.trim();
    }

    public String getDesc() {
        return null == desc ? "" : desc.trim();
    }

    public String getPrice() {
        return null == price ? "" : price.trim();
    }

    public String getTmstamp() {
        return null == tmstamp ? "" : tmstamp.trim();
    }


    public List getDetailItems() {
        return detailItems;
    }

    public String getIsAllBalance() {
        // Returns the stored value as is, so the result may be null.
        return isAllBalance;
    }

    public boolean isToAlipay() {
        return toAlipay;
    }

    public String getPayState() {
        // Maps null to "" but keeps any surrounding whitespace.
        return null == payState ? "" : payState;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the wire format that the Parcel constructor reads back, with the
        // parent's data written first.
        super.writeToParcel(dest, flags);
        dest.writeString(paypwdMsg);
        dest.writeString(useBalance);
        dest.writeString(msg);
        dest.writeString(needAmount);
        dest.writeString(url);
        // writeValue records the type, so readValue can rebuild the OneKey, or null.
        dest.writeValue(oneKey);
        dest.writeString(priKey);
        dest.writeString(pubKey);
        dest.writeString(seller);
        dest.writeString(notifyUrl);
        dest.writeString(partnerId);
        dest.writeString(stitle);
        dest.writeString(desc);
        dest.writeString(price);
        dest.writeString(tmstamp);
        dest.writeList(detailItems);

        dest.writeString(isAllBalance);
        dest.writeString(hasWwq);
        // The boolean is encoded as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(toAlipay ? 1 : 0);
        dest.writeString(payState);
        dest.writeString(tenPriKey);
        dest.writeString(tokenId);
        dest.writeString(userId);
        dest.writeString(bargainorId);

        dest.writeString(wxAppId);
        dest.writeString(wxPartnerId);
        dest.writeString(wxPrepayId);
        dest.writeString(wxNonceStr);
        dest.writeString(wxTimestamp);
        dest.writeString(wxPackageValue);
        dest.writeString(wxSign);
        dest.writeString(wxExtData);
    }

    public String getWxPartnerId() {
        return wxPartnerId;
    }

    public String getWxPrepayId() {
        return wxPrepayId;
    }

    public String getWxNonceStr() {
        return wxNonceStr;
    }
}
