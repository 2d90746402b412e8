/*
 * Holds a page of orders. setField keeps the page number ("p") and the session id, and setOrders
 * attaches the list. The three are parceled in the order page, session id, orders after the base
 * data.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.OrderResponseCreator;

public class OrderResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new OrderResponseCreator();

    private String page;
    private String sessionId;
    private List orders;

    public OrderResponse() {
    }

    public OrderResponse(Parcel in) {
        super(in);
        page = in.readString();
        sessionId = in.readString();
        orders = in.readArrayList(OrderResponse.class.getClassLoader());
    }

    public String getPage() {
        // Null gives "", and any other value is trimmed, so " 3" becomes "3".
        return null == page ? "" : page.trim();
    }

    @Override
    public void setField(String field, String value) {
        // Only these two keys are recognized in this method, matched exactly; every other key
        // leaves this object unchanged.
        if ("p".equals(field)) {
            page = value;
        }
        if ("sessionid".equals(field)) {
            sessionId = value;
        }
    }

    public void setOrders(List orders) {
        this.orders = orders;
    }

    public String getSessionId() {
        return null == sessionId ? "" : sessionId.trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List getOrders() {
        return orders;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(page);
        dest.writeString(sessionId);
        dest.writeList(orders);
    }
}
