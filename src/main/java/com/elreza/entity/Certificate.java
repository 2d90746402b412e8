/*
 * Holds a purchase certificate built from XML, a cursor or a Parcel: state, description, order id,
 * deadline, two codes, pay time, city, id and a number stored under the key qs. setAttribute maps
 * each key to its field and also forwards every key to a lazily created GroupBuyDetail. That
 * detail travels in the Parcel but is left out by toContentValues. The getters trim and turn null
 * into an empty string.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.CertificateCreator;

/**
 * 证书
 * <br><b>功能：</b>证书
 */
public class Certificate extends BaseEntity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new CertificateCreator();

	private String state;
	private String desc;
	private String orderId;
	private String deadline;
	/**
	 * The key qcode, in XML and in the database, maps to qrCode, and qs maps to qsNo; every other
	 * key is the lowercase field name.
	 */
	private String qrCode;
	private String dCode;
	private String payTime;
	private String city;
	private String id;
	private String qsNo;
	
	private GroupBuyDetail groupBuyDetail;

	public Certificate(Attributes xmlAttrs) {
		// With no attributes setAttribute is never called, so groupBuyDetail stays null.
		for (int i = 0; i < xmlAttrs.getLength(); ++i) {
			String name = xmlAttrs.getLocalName(i);
			setAttribute(name, xmlAttrs.getValue(name));
		}
	}

	public Certificate(Parcel in) {
		state = in.readString();
		desc = in.readString();
		orderId = in.readString();
		deadline = in.readString();
		qrCode = in.readString();
		dCode = in.readString();
		payTime = in.readString();
		city = in.readString();
		id = in.readString();
		qsNo = in.readString();

		// The ten strings are read in the order writeToParcel writes them, then the detail; moving
		// any line shifts every field after it.
		groupBuyDetail = (GroupBuyDetail) in.readValue(Certificate.class
				.getClassLoader());
	}

	public Certificate() {
	}

	/**
	 * Each column is optional: getColumnIndex gives -1 when it is absent and the field stays null.
	 * The cursor carries no detail, so getGroupBuyDetail returns null until setGroupBuyDetail is
	 * called.
	 */
	public Certificate(Cursor cursor) {
		int index = cursor.getColumnIndex("state");
		if (index > -1) state = cursor.getString(index);
		index = cursor.getColumnIndex("desc");
		if (index > -1) desc = cursor.getString(index);
		index = cursor.getColumnIndex("orderid");
		if (index > -1) orderId = cursor.getString(index);
		index = cursor.getColumnIndex("deadline");
		if (index > -1) deadline = cursor.getString(index);
		index = cursor.getColumnIndex("qcode");
		if (index > -1) qrCode = cursor.getString(index);
		index = cursor.getColumnIndex("dcode");
		if (index > -1) dCode = cursor.getString(index);
		index = cursor.getColumnIndex("paytime");
		if (index > -1) payTime = cursor.getString(index);
		index = cursor.getColumnIndex("city");
		if (index > -1) city = cursor.getString(index);
		index = cursor.getColumnIndex("id");
		if (index > -1) id = cursor.getString(index);
		index = cursor.getColumnIndex("qs");
		if (index > -1) qsNo = cursor.getString(index);
	}

	public ContentValues toContentValues() {
		// Raw field values are stored, so null columns stay null and text is not trimmed;
		// groupBuyDetail is not part of the row.
		ContentValues values = new ContentValues();
		values.put("state", state);
		values.put("desc", desc);
		values.put("orderid", orderId);
		values.put("deadline", deadline);
		values.put("qcode", qrCode);
		values.put("dcode", dCode);
		values.put("paytime", payTime);
		values.put("city", city);
		values.put("id", id);
		values.put("qs", qsNo);
		return values;
	}

	public void setGroupBuyDetail(GroupBuyDetail groupBuyDetail) {
		this.groupBuyDetail = groupBuyDetail;
	}

	public void setQsNo(String qsNo) {
		this.qsNo = qsNo;
	}

	public void setAttribute(String key, String value) {
		if ("state".equals(key)) {
			state = value;
		}
		if ("desc".equals(key)) {
			desc = value;
		}
		if ("orderid".equals(key)) {
			orderId = value;
		}
		if ("deadline".equals(key)) {
			deadline = value;
		}
		if ("qcode".equals(key)) {
			qrCode = value;
		}
		if ("dcode".equals(key)) {
			dCode = value;
		}
		if ("paytime".equals(key)) {
			payTime = value;
		}
		if ("city".equals(key)) {
			city = value;
		}
		if ("id".equals(key)) {
			id = value;
		}
		if ("qs".equals(key)) {
			qsNo = value;
		}
		// The detail is created on the first attribute and then sees every key, including the ones
		// matched above, so a certificate built from at least one XML attribute always has a
		// detail.
		if (groupBuyDetail == null) {
			groupBuyDetail = new GroupBuyDetail();
		}
		groupBuyDetail.setAttribute(key, value);
	}

	public String getState() {
		return state == null ? "" : state.trim();
	}

	public String getDesc() {
		return desc == null ? "" : desc.trim();
	}

	public String getOrderId() {
		return orderId == null ? "" : orderId.trim();
	}

	public int describeContents() {
		return 0;
	}

	public String getDeadline() {
		return deadline == null ? "" : deadline.trim();
	}

	public String getQrCode() {
		return qrCode == null ? "" : qrCode.trim();
	}

	public String getDCode() {
		return dCode == null ? "" : dCode.trim();
	}

	public String getPayTime() {
		return payTime == null ? "" : payTime.trim();
	}

	public String getId() {
		return id == null ? "" : id.trim();
	}

	public GroupBuyDetail getGroupBuyDetail() {
		// There is no database lookup here: null comes back when nothing set a detail.
		return groupBuyDetail;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(state);
		dest.writeString(desc);
		dest.writeString(orderId);
		dest.writeString(deadline);
		dest.writeString(qrCode);
		dest.writeString(dCode);
		dest.writeString(payTime);
		dest.writeString(city);
		dest.writeString(id);
		dest.writeString(qsNo);
		dest.writeValue(groupBuyDetail);
	}
}
