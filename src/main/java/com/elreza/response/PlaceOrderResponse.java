/*
 * Models the server's reply to a group-buy order, filled from key/value pairs through setField or
 * rebuilt from an Android Parcel. The parcel constructor and writeToParcel must handle the same
 * fields in the same order, after the rcode handled by RcodeResponse. Most string getters turn
 * null into "" and trim the value, but getUseBalance turns null into "1". The two lists and the
 * two boolean flags take a different path from the strings.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.PlaceOrderResponseCreator;

/**
 * 购买团购商品相应结果
 */
public class PlaceOrderResponse extends RcodeResponse {

	/**
	 * Android finds this static field by name when it rebuilds the object from a Parcel; it is
	 * declared as a raw type, hence the suppressed warning.
	 */
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new PlaceOrderResponseCreator();

	/**
	 * 账户余额
	 */
	private String balance;
	/**
	 * 账户
	 */
	private String account;
	/**
	 * 应付金额
	 */
	private String amount;

	/**
	 * 购买数量
	 */
	private String buycount;

	/**
	 * 订单Id
	 */
	private String orderId;

	/**
	 * 此次购买需要支付的金额
	 */
	private String payedAmount;

	/**
	 * 手机号
	 */
	private String mobile;

	/**
	 * 支付方式
	 */
	private String payType;

	/**
	 * 限购数量
	 */
	private String upperLimit;

	/**
	 * 用户提示语
	 */
	private String userMsg;

	/**
	 * 时间戳
	 */
	private String tmstamp;

	/**
	 * 是否有支付密码
	 */
	private String hasPayPwd;

	/**
	 * 是否使用余额支付
	 */
	private String useBalance;
	
	/**
	 * 组团id
	 */
	private String teamId;
	
	/**
	 * 是否有无忧券
	 */
	private String hasWwq;
	
	/**
	 * 商品列表
	 */
	private List itemList;
	
	/**
	 * Like itemList, setField never fills this list; only setGiftList or the parcel constructor
	 * sets it.
	 */
	private List giftList;
	
	/**
	 * 组团提示语标识，"cs"不为"0"时为true
	 */
	private boolean csFlag;
	
	/**
	 * 需要使用优惠券下单团购
	 */
	private boolean useCoupons = true;

	/**
	 * 组团提示语标识
	 */
	public boolean isCsFlag() {
		return csFlag;
	}

	/**
	 * 需要使用优惠券下单团购
	 */
	public boolean getUseCoupons() {
		return useCoupons;
	}
	
	/**
	 * Reads each field in exactly the order writeToParcel writes it, after super has read the base
	 * fields and rcode. Moving one read without moving its matching write shifts every later value
	 * into the wrong field.
	 */
	public PlaceOrderResponse(Parcel source) {
		super(source);
		this.balance = source.readString();
		this.account = source.readString();
		this.amount = source.readString();
		this.buycount = source.readString();
		this.orderId = source.readString();
		this.payedAmount = source.readString();
		this.mobile = source.readString();
		this.payType = source.readString();
		this.upperLimit = source.readString();
		this.userMsg = source.readString();
		this.tmstamp = source.readString();
		this.hasPayPwd = source.readString();
		this.useBalance = source.readString();
		this.teamId = source.readString();
		this.hasWwq = source.readString();
		// If writeList was given a null list, readArrayList gives back null rather than an empty
		// list.
		this.itemList = source.readArrayList(PlaceOrderResponse.class.getClassLoader());
		this.giftList = source.readArrayList(PlaceOrderResponse.class.getClassLoader());
		// Booleans travel as the ints 1 and 0, and any value other than 1 reads back as false.
		csFlag = source.readInt() == 1 ?true:false;
		useCoupons = source.readInt() == 1 ? true:false;
	}

	public PlaceOrderResponse() {
	}

	@Override
	public void setField(String key, String value) {
		// Calls super first so that rcode and the base keys are still handled. Keys are lowercase
		// and compared with case, so "orderId" sets nothing. Unknown keys are ignored.
		super.setField(key, value);
		if ("balance".equals(key)) {
			this.balance = value;
		}
		if ("account".equals(key)) {
			this.account = value;
		}
		if ("amount".equals(key)) {
			this.amount = value;
		}
		if ("buycount".equals(key)) {
			this.buycount = value;
		}
		if ("orderid".equals(key)) {
			this.orderId = value;
		}
		if ("payedamount".equals(key)) {
			this.payedAmount = value;
		}
		if ("mobile".equals(key)) {
			this.mobile = value;
		}
		if ("paytype".equals(key)) {
			this.payType = value;
		}
		if ("upperlimit".equals(key)) {
			this.upperLimit = value;
		}
		if ("usermsg".equals(key)) {
			this.userMsg = value;
		}
		if ("tmstamp".equals(key)) {
			this.tmstamp = value;
		}
		if ("haspaypwd".equals(key)) {
			this.hasPayPwd = value;
		}
		if ("usebalance".equals(key)) {
			this.useBalance = value;
		}
		if ("teamid".equals(key)) {
			this.teamId = value;
		}
		if ("haswwq".equals(key)) {
			this.hasWwq = value;
		}
		if ("cs".equals(key)) {
			// Any value other than exactly "0" sets true, including "2", "" and null. For example,
			// "0" gives false and "1" gives true.
			this.csFlag = "0".equals(value) ? false : true ;
		}
		if("usecoupons".equals(key)) {
			// Follows the same rule as "cs". Because the field starts as true, a reply without
			// this key leaves coupon use switched on.
			this.useCoupons = "0".equals(value) ? false:true;
		}
	}

	/**
	 * @param itemList the itemList to set
	 */
	public void setItemList(List itemList) {
		this.itemList = itemList;
	}

	/**
	 * @return the balance
	 */
	public String getBalance() {
		// Returns "" for a field that was never set, so callers need no null check. Surrounding
		// spaces are trimmed, so " 12.50 " gives "12.50".
		return balance == null ? "" : balance.trim();
	}

	/**
	 * @param hasPayPwd the hasPayPwd to set
	 */
	public void setHasPayPwd(String hasPayPwd) {
		this.hasPayPwd = hasPayPwd;
	}

	/**
	 * @param giftList the giftList to set
	 */
	public void setGiftList(List giftList) {
		this.giftList = giftList;
	}

	/**
	 * @param teamId the teamId to set
	 */
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	@Override
	public int describeContents () {
		return 0;
	}

	/**
	 * @return the account
	 */
	public String getAccount() {
		return account == null ? "" : account.trim();
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount == null ? "" : amount.trim();
	}

	/**
	 * @return the buycount
	 */
	public String getBuycount() {
		return buycount == null ? "" : buycount.trim();
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId == null ? "" : orderId.trim();
	}

	/**
	 * @return the payedAmount
	 */
	public String getPayedAmount() {
		return payedAmount == null ? "" : payedAmount.trim();
	}

	/**
	 * @return the payType
	 */
	public String getPayType() {
		return payType == null ? "" : payType.trim();
	}

	/**
	 * @return the userMsg
	 */
	public String getUserMsg() {
		return userMsg == null ? "" : userMsg.trim();
	}

	/**
	 * @return the tmstamp
	 */
	public String getTmstamp() {
		return tmstamp == null ? "" : tmstamp.trim();
	}

	/**
	 * @return the hasPayPwd
	 */
	public String getHasPayPwd() {
		return hasPayPwd == null ? "" : hasPayPwd.trim();
	}

	/**
	 * @return the useBalance
	 */
	public String getUseBalance() {
		// Unlike the other getters, a missing value gives "1" rather than "".
		return useBalance == null ? "1" : useBalance.trim();
	}

	/**
	 * @return the itemList
	 */
	public List getItemList() {
		return itemList;
	}

	/**
	 * @return the teamId
	 */
	public String getTeamId() {
		// Returns the raw value, which may be null and is not trimmed; getHasWwq behaves the same
		// way.
		return teamId;
	}

	/**
	 * @return the giftList
	 */
	public List getGiftList() {
		return giftList;
	}

	/**
	 * @return the hasWwq
	 */
	public String getHasWwq() {
		return hasWwq;
	}
	
	@Override
	public void writeToParcel (Parcel dest, int flags) {
		// Must stay in step with the parcel constructor: strings first, then the two lists, then
		// the two flags as 1 or 0.
		super.writeToParcel(dest, flags);
		dest.writeString(balance);
		dest.writeString(account);
		dest.writeString(amount);
		dest.writeString(buycount);
		dest.writeString(orderId);
		dest.writeString(payedAmount);
		dest.writeString(mobile);
		dest.writeString(payType);
		dest.writeString(upperLimit);
		dest.writeString(userMsg);
		dest.writeString(tmstamp);
		dest.writeString(hasPayPwd);
		dest.writeString(useBalance);
		dest.writeString(teamId);
		dest.writeString(hasWwq);
		dest.writeList(itemList);
		dest.writeList(giftList);
		dest.writeInt(csFlag ? 1 : 0);
		dest.writeInt(useCoupons ? 1 : 0);
	}

}
