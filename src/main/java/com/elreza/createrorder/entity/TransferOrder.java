/*
 * Carries five order values (an id, a title, a shop name, a paid flag and a state string) across
 * components as a Parcel. The constructor fills them, the static setters change them, and the
 * getters read them under different names. writeToParcel flattens the values in the order
 * TransferOrderCreator has to read them back.
 */
package com.elreza.createrorder.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TransferOrderCreator;

/**
 * Fields are set only by the constructor or the static set helpers. There are no instance
 * setters.
 */
public class TransferOrder implements Parcelable {

	public static final Parcelable.Creator CREATOR = new TransferOrderCreator();
	
	private String orderId;
	private String orderTitle;
	private String shopName;
	private boolean paid;
	private String orderState;

	public TransferOrder(String orderId, String orderTitle, String shopName,boolean paid , String orderState){
		this.orderId = orderId;
		this.orderTitle = orderTitle;
		this.shopName = shopName;
		this.paid = paid;
		this.orderState = orderState;
	}

	// Static setters that also return the assigned value
	public static String setOrderId(TransferOrder order, String orderId) {
		// The order argument is not checked, so passing null throws NullPointerException; the
		// value is stored without any validation.
		order.orderId = orderId;
		return orderId;
	}

	public static boolean setPaid(TransferOrder order, boolean paid) {
		order.paid = paid;
		return paid;
	}

	public static String setOrderTitle(TransferOrder order, String orderTitle) {
		order.orderTitle = orderTitle;
		return orderTitle;
	}

	public static String setShopName(TransferOrder order, String shopName) {
		order.shopName = shopName;
		return shopName;
	}

	public static String setOrderState(TransferOrder order, String orderState) {
		order.orderState = orderState;
		return orderState;
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * Getter names differ from the fields they read: getCityId returns orderState, isTransferFlag
	 * paid, getOrderCode orderId, getGoodsId orderTitle and getOrderSource shopName.
	 */
	public String getCityId()
    {
        return orderState;
    }

    public boolean isTransferFlag() {
		return paid;
	}

	public String getOrderCode() {
		return orderId;
	}

	public String getGoodsId() {
		return orderTitle;
	}

	public String getOrderSource() {
		return shopName;
	}
	
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderId);
		dest.writeString(orderTitle);
		dest.writeString(shopName);
		// paid is written as 1 or 0, between shopName and orderState.
		dest.writeInt(paid?1:0);
		dest.writeString(orderState);
	}	
	
}
