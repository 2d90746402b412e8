/*
 * Describes one order, filled from XML attributes or a Parcel and exposed through getters that
 * turn null into an empty string. Parsing fills the order's own fields and also forwards every
 * attribute to a GroupBuyDetail that is created lazily, so the order and its detail share one
 * attribute set. The Parcel holds the four leading strings, then the detail as a value, then six
 * more strings, and the Parcel constructor reads them back in that order.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.OrderCreator;

public class Order implements Parcelable {

	private String os;
	private String orderId;
	private String state;
	private String desc;
	private GroupBuyDetail groupBuyDetail;

	private String orderTime;
	private String goodsCount;
	private String totalPrice;
	private String orderUrl;
	private String deliveryAddr;
	private String deliveryTime;

	public Order() {
	}

	public Order(Parcel in) {

		os = in.readString();
		orderId = in.readString();
		state = in.readString();
		desc = in.readString();
		// Read as a value with Order's class loader. Its position must stay fifth, matching
		// writeToParcel.
		groupBuyDetail = (GroupBuyDetail) in.readValue(Order.class
				.getClassLoader());

		orderTime = in.readString();
		goodsCount = in.readString();
		totalPrice = in.readString();
		orderUrl = in.readString();
		deliveryAddr = in.readString();
		deliveryTime = in.readString();
	}

	public Order(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}

	public String getOrderId() {
		return orderId == null ? "" : orderId.trim();
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setAttribute(String name, String value) {

		if ("os".equals(name)) {
			this.os = value;
		}
		// XML keys are lowercase, such as orderid, while the fields are camel case.
		if ("orderid".equals(name)) {
			this.orderId = value;
		}
		if ("state".equals(name)) {
			this.state = value;
		}
		if ("desc".equals(name)) {
			this.desc = value;
		}
		// gbid sets the group-buy id directly. The same value is then also passed to the detail's
		// own setAttribute below.
		if ("gbid".equals(name)) {
			if (groupBuyDetail == null) {
				groupBuyDetail = new GroupBuyDetail();
			}
			this.groupBuyDetail.setGroupBuyId(value);
		}

		if ("goodscount".equals(name)) {
			this.goodsCount = value;
		}

		if ("totalprice".equals(name)) {
			this.totalPrice = value;
		}

		if ("ordertime".equals(name)) {
			this.orderTime = value;
		}

		if ("orderurl".equals(name)) {
			this.orderUrl = value;
		}
		// After any attribute the detail exists, so getGroupBuyDetail is non-null for an order
		// parsed from XML with at least one attribute.
		if (groupBuyDetail == null) {
			groupBuyDetail = new GroupBuyDetail();
		}
		groupBuyDetail.setAttribute(name, value);

		if ("deliveryaddr".equals(name)) {
			this.deliveryAddr = value;
		}

		if ("deliverytime".equals(name)) {
			this.deliveryTime = value;
		}

	}

	public String getState() {
		return state == null ? "" : state.trim();
	}

	public String getDesc() {
		return desc == null ? "" : desc.trim();
	}

	/**
	 * May be null when the order was made with the empty constructor, or when it came from a
	 * Parcel that held a null detail.
	 */
	public GroupBuyDetail getGroupBuyDetail() {
		return groupBuyDetail;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * These six getters, unlike getOrderId, getState and getDesc, do not trim.
	 */
	public String getOrderTime() {
		return this.orderTime == null ? "" : this.orderTime;
	}

	public String getGoodsCount() {
		return this.goodsCount == null ? "" : this.goodsCount;
	}

	public String getTotalPrice() {
		return this.totalPrice == null ? "" : this.totalPrice;
	}

	public String getOrderUrl() {
		return this.orderUrl == null ? "" : this.orderUrl;
	}

	public String getDeliveryAddr() {
		return this.deliveryAddr == null ? "" : this.deliveryAddr;
	}

	public String getDeliveryTime() {
		return this.deliveryTime == null ? "" : this.deliveryTime;
	}

	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.os);
		dest.writeString(this.orderId);
		dest.writeString(this.state);
		dest.writeString(this.desc);
		dest.writeValue(this.groupBuyDetail);

		dest.writeString(this.orderTime);
		dest.writeString(this.goodsCount);
		dest.writeString(this.totalPrice);
		dest.writeString(this.orderUrl);
		dest.writeString(this.deliveryAddr);
		dest.writeString(this.deliveryTime);
	}

	public static final Creator CREATOR = new OrderCreator();
}
