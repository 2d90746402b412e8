/*
 * Holds one review, built from XML attributes or a Parcel. It records the reviewer, two scores,
 * the text, order and goods ids, a title, the vendor and whether the review can be commented on.
 * setAttribute maps lowercase keys to fields, and the getters trim and turn null into "". The two
 * star methods turn the score strings into a rating from 1 to 5.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.FloatMath;

import org.xml.sax.Attributes;

import unnamed.CommentCreator;

/**
 * 点评
 * <br><b>功能：</b>点评对象
 */
public class Comment implements Parcelable {

	public static final Parcelable.Creator CREATOR = new CommentCreator();
	
	private String id;
	private String username;
	private String score;
	private String date;
	private String content;
	private String orderId;
	private String status;
	private String deliverScore;
	private String goodsId;
	private String goodsUrl;
	private String title;
	private String vendorName;
	private boolean canComment;

	public Comment(Attributes xmlAttrs) {
		for (int i = 0; i < xmlAttrs.getLength(); ++i) {
			String name = xmlAttrs.getLocalName(i);
			setAttribute(name, xmlAttrs.getValue(name));
		}
	}

	public Comment(Parcel in) {
		id = in.readString();
		username = in.readString();
		// Twelve strings are read in writeToParcel's order, then canComment as an int, where only
		// 1 means true.
		score= in.readString();
		date= in.readString();
		content= in.readString();
		orderId= in.readString();
		status= in.readString();
		deliverScore= in.readString();
		goodsId = in.readString();
		goodsUrl= in.readString();
		title= in.readString();
		vendorName= in.readString();
		canComment = in.readInt() == 1;
	}

	public Comment() {
	}

	public String getId() {
		return id == null ? "" : id.trim();
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Keys are compared case-sensitively with equals, and a null key matches none of them.
	 */
	public void setAttribute(String key, String value) {
		if ("id".equals(key)) {
			id = value;
		}
		if ("username".equals(key)) {
			username = value;
		}
		if ("score".equals(key)) {
			score = value;
		}
		if ("date".equals(key)) {
			date = value;
		}
		if ("content".equals(key)) {
			content = value;
		}
		if ("orderid".equals(key)) {
			orderId = value;
		}
		if ("status".equals(key)) {
			status = value;
		}
		if ("deliverscore".equals(key)) {
			deliverScore = value;
		}
		if ("goodsid".equals(key)) {
			goodsId = value;
		}
		if ("goodsurl".equals(key)) {
			goodsUrl = value;
		}
		if ("title".equals(key)) {
			title = value;
		}
		// The key spelled vendername fills vendorName.
		if ("vendername".equals(key)) {
			vendorName = value;
		}
		// Only the exact value "1" sets canComment; any other value, including "true", clears it.
		if ("cancomment".equals(key)) {
			canComment = "1".equals(value);
		}
	}
	
	public String getUsername() {
		return username == null ? "" : username.trim();
	}

	public String getScore() {
		return score == null ? "" : score.trim();
	}
	
	/**
	 * 评价星级
	 */
	public int getScoreStars() {
		// Rounds up and then clamps: "3.2" gives 4, "0" gives 0 and is raised to 1, and "7.5"
		// gives 8 and is lowered to 5. An empty or non-numeric score makes Float.parseFloat throw
		// NumberFormatException.
		int stars = (int) FloatMath.ceil(Float.parseFloat(getScore()));
		return stars < 1 ? 1 : stars > 5 ? 5 : stars;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * 递送星级
	 */
	public int getDeliverScoreStars() {
		// Uses the same rounding and clamping as getScoreStars, applied to the delivery score, and
		// throws the same exception on empty text.
		int stars = (int) FloatMath.ceil(Float.parseFloat(getDeliverScore()));
		return stars < 1 ? 1 : stars > 5 ? 5 : stars;
	}
	
	public String getDate() {
		return date == null ? "" : date.trim();
	}

	public String getContent() {
		return content == null ? "" : content.trim();
	}

	public String getOrderId() {
		return orderId == null ? "" : orderId.trim();
	}

	public String getStatus() {
		return status == null ? "" : status.trim();
	}

	public String getDeliverScore() {
		return deliverScore == null ? "" : deliverScore.trim();
	}

	public String getGoodsId() {
		return goodsId == null ? "" : goodsId.trim();
	}

	public String getTitle() {
		return title == null ? "" : title.trim();
	}

	public String getVendorName() {
		return vendorName == null ? "" : vendorName.trim();
	}

	public boolean isCanComment() {
		return canComment;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(username);
		dest.writeString(score);
		dest.writeString(date);
		dest.writeString(content);
		dest.writeString(orderId);
		dest.writeString(status);
		dest.writeString(deliverScore);
		dest.writeString(goodsId);
		dest.writeString(goodsUrl);
		dest.writeString(title);
		dest.writeString(vendorName);
		// canComment is written as 1 or 0 after vendorName, the last slot the Parcel constructor
		// reads.
		dest.writeInt(canComment ? 1 : 0);
	}
}
