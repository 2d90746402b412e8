/*
 * Holds one group-buy deal: ids, titles, images, links, prices, close time, place, price table,
 * comment flags and related lists. It is filled from a database row through the Cursor
 * constructor, from XML attributes through setAttribute, or from a Parcel. It is written back by
 * toContentValues and writeToParcel, which use the same column names and field order as their
 * readers. Most getters turn null into an empty string and trim. The price table is kept as raw
 * text and split into PriceTable items by getPriceTables, and updateFavorite refreshes the
 * favorite flag from FavoriteGoodsIdDao.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

import unnamed.FavoriteGoodsIdDao;
import unnamed.GroupBuyDetailCreator;

/**
 * Filled from a database row, a Parcel or XML attributes. The row holds only a subset of fields:
 * title, canRefund, favorite, the comment fields, certValid, level, noreserve, the lists and the
 * vendor are never stored by toContentValues.
 */
public class GroupBuyDetail extends BaseEntity {
	/**
	 * Set only by the Cursor constructor, the Parcel constructor or setForeignKey; no XML
	 * attribute fills it.
	 */
	private String foreignKey;
	private String stType;
	private String groupBuyId;
	private boolean goodsIdSet;// set once "goodsid" or "gbid" has given the id
	private String mainTitle;
	private String title;
	private String longTitle;
	private String smallImage;
	private String largeImage;
	private String url;
	private String buyUrl;
	private String vendorName;
	private String vendorInfo;
	private String firstPrice;
	private String price;
	private String discount;
	private String buyerCount;
	private String closeTime;
	private boolean closeTimeSet;// flag of closeTime field
	private String groupState;
	private String refundRule;
	private String canBuy;
	private String detailTime;
	private String detailTimeXy;
	/**
	 * Filled only by updateFavorite or a Parcel; neither XML nor the database row carries it.
	 */
	private boolean favorite;

	private String cityId;
	/**
	 * Filled from the "tc" attribute or column and returned by getPackageContent.
	 */
	private String terms;
	private String wifiLargeImageSuffix;
	private String wifiSmallImageSuffix;
	private String district;
	private String neighborhood;
	private String city;
	private String priceTable;
	/**
	 * Built by getPriceTables from priceTable, and parcelled in place of the raw text.
	 */
	private List priceTableItems;
	/**
	 * Returned by getNotice; serviceTag below is returned by getSupportTags.
	 */
	private String reminder;
	private String serviceTag;
	/**
	 * Not stored in the database row and filled by no XML attribute; it and otherDetails come only
	 * from their setters or a Parcel.
	 */
	private List relatedGroupBuys;
	private List otherDetails;
	/**
	 * Set only by setVendor or a Parcel, and not kept in the database row.
	 */
	private Vendor vendor;
	private String goodsUrl;
	private String subTitle;
	/**
	 * Comes from the database row, a Parcel or setHasOther; no XML attribute sets it.
	 */
	private boolean hasOther;
	/**
	 * Like hasOther, set from the row, a Parcel or setPriceTableDesc but never by setAttribute.
	 */
	private String priceTableDesc;
	private boolean canRefund;
	private String goodsFlag;
	private String commentScore;
	private String commentUsers;
	private boolean hasComment;
	private boolean hideComment;
	private String certValid;
	private String level;
	private String noReserveFlag;
	/**
	 * Returned by getThumbnails; set only by setAttachments or a Parcel.
	 */
	private List attachments;

	public GroupBuyDetail() {

	}

	/**
	 * Reads the columns toContentValues writes; a missing column has index -1 and leaves its field
	 * null, which the getters then report as "".
	 */
	public GroupBuyDetail(Cursor cursor) {
		int idx = cursor.getColumnIndex("foreignkey");
		if (idx > -1) {
			foreignKey = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("sttype");
		if (idx > -1) {
			stType = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("id");
		if (idx > -1) {
			groupBuyId = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("mtitle");
		if (idx > -1) {
			mainTitle = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("ltitle");
		if (idx > -1) {
			longTitle = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("smallimg");
		if (idx > -1) {
			smallImage = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("largeimg");
		if (idx > -1) {
			largeImage = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("url");
		if (idx > -1) {
			url = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("buyurl");
		if (idx > -1) {
			buyUrl = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("vendorname");
		if (idx > -1) {
			vendorName = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("vendorinfo");
		if (idx > -1) {
			vendorInfo = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("firstprice");
		if (idx > -1) {
			firstPrice = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("price");
		if (idx > -1) {
			price = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("discount");
		if (idx > -1) {
			discount = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("buyercount");
		if (idx > -1) {
			buyerCount = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("closetime");
		if (idx > -1) {
			closeTime = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("groupstate");
		if (idx > -1) {
			groupState = cursor.getString(idx);
		}

		// The column is named "refoundrule" here, in toContentValues and in setAttribute alike, so
		// all three must change together.
		idx = cursor.getColumnIndex("refoundrule");
		if (idx > -1) {
			refundRule = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("canbuy");
		if (idx > -1) {
			canBuy = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("dt");
		if (idx > -1) {
			detailTime = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("dtxy");
		if (idx > -1) {
			detailTimeXy = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("cid");
		if (idx > -1) {
			cityId = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("tc");
		if (idx > -1) {
			terms = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("wifilimgsuf");
		if (idx > -1) {
			wifiLargeImageSuffix = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("wifisimgsuf");
		if (idx > -1) {
			wifiSmallImageSuffix = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("xd");
		if (idx > -1) {
			district = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("ny");
		if (idx > -1) {
			neighborhood = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("city");
		if (idx > -1) {
			city = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("pricetable");
		if (idx > -1) {
			priceTable = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("reminder");
		if (idx > -1) {
			reminder = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("wusp");
		if (idx > -1) {
			serviceTag = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("goodsurl");
		if (idx > -1) {
			goodsUrl = cursor.getString(idx);
		}

		idx = cursor.getColumnIndex("stitle");
		if (idx > -1) {
			subTitle = cursor.getString(idx);
		}

		// toContentValues stores hasother as 1 or 0, so any other stored value reads as false.
		idx = cursor.getColumnIndex("hasother");
		if (idx > -1) {
			hasOther = cursor.getInt(idx) == 1;
		}

		idx = cursor.getColumnIndex("pricetabledesc");
		if (idx > -1) {
			priceTableDesc = cursor.getString(idx);
		}
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. priceTable itself is not
	 * parcelled, only priceTableItems. After unparcelling, getPriceTables therefore returns
	 * the parcelled list unchanged.
	 */
	public GroupBuyDetail(Parcel in) {
		foreignKey = in.readString();
		stType = in.readString();
		groupBuyId = in.readString();
		mainTitle = in.readString();
		longTitle = in.readString();
		smallImage = in.readString();
		largeImage = in.readString();
		url = in.readString();
		buyUrl = in.readString();
		vendorName = in.readString();
		vendorInfo = in.readString();
		firstPrice = in.readString();
		price = in.readString();
		discount = in.readString();
		buyerCount = in.readString();
		closeTime = in.readString();
		groupState = in.readString();
		refundRule = in.readString();
		canBuy = in.readString();
		detailTime = in.readString();
		detailTimeXy = in.readString();
		cityId = in.readString();
		terms = in.readString();
		wifiLargeImageSuffix = in.readString();
		wifiSmallImageSuffix = in.readString();
		district = in.readString();
		neighborhood = in.readString();
		city = in.readString();
		// Lists must be read with readArrayList because writeToParcel uses writeList; the class
		// loader lets the elements' own classes be found.
		priceTableItems = in.readArrayList(GroupBuyDetail.class
				.getClassLoader());
		reminder = in.readString();
		serviceTag = in.readString();
		relatedGroupBuys = in.readArrayList(GroupBuyDetail.class
				.getClassLoader());
		otherDetails = in.readArrayList(GroupBuyDetail.class.getClassLoader());
		// Read with readValue to pair with writeValue in writeToParcel; the result is cast to
		// Vendor, so anything else stored there would throw ClassCastException.
		vendor = (Vendor) in.readValue(GroupBuyDetail.class.getClassLoader());
		goodsUrl = in.readString();
		subTitle = in.readString();
		hasOther = in.readInt() == 1;
		priceTableDesc = in.readString();
		title = in.readString();
		canRefund = in.readInt() == 1;
		favorite = in.readInt() == 1;
		goodsFlag = in.readString();
		commentScore = in.readString();
		commentUsers = in.readString();
		hasComment = in.readInt() == 1;
		hideComment = in.readInt() == 1;
		certValid = in.readString();
		level = in.readString();
		noReserveFlag = in.readString();
		attachments = in.readArrayList(GroupBuyDetail.class.getClassLoader());
	}

	/**
	 * Attributes are applied in document order, which matters where later values overwrite: with
	 * ltitle="A" before title="B", both longTitle and title end as "B".
	 */
	public GroupBuyDetail(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getLocalName(i);
			setAttribute(name, attributes.getValue(name));
		}
	}

	public String getDistrict() {
		return district == null ? "" : district.trim();
	}

	public String getNeighborhood() {
		return neighborhood == null ? "" : neighborhood.trim();
	}

	public String getCity() {
		return city == null ? "" : city.trim();
	}

	/**
	 * With no raw text the last list is returned as is, which can be null; otherwise the list is
	 * rebuilt from the text on every call and replaces the previous one.
	 */
	public List getPriceTables() {
		if (priceTable == null || "".equals(priceTable)) {
			return priceTableItems;
		}

		// each "<tr>" row is tagged with the first row marker it contains
		priceTableItems = new ArrayList();
		// split keeps a leading empty piece when the text starts with "<tr>":
		// "<tr><tl>Name<tr><td>5" gives "", "<tl>Name" and "<td>5", so the first item gets a null
		// value; trailing empty pieces are dropped.
		String[] items = priceTable.split("<tr>");
		for (String item : items) {
			String value = null;
			// Markers are tested in the order <tl>, <tf>, <td>, so a row holding both <td> and
			// <tl> is tagged "<tl>"; the key keeps the whole row text, markers included.
			if (item.contains("<tl>")) {
				value = "<tl>";
			} else if (item.contains("<tf>")) {
				value = "<tf>";
			} else if (item.contains("<td>")) {
				value = "<td>";
			}
			// One PriceTable is made for every piece, empty ones too, so the item count equals the
			// split count.
			PriceTable pt = new PriceTable();
			pt.setKey(item);
			pt.setValue(value);
			priceTableItems.add(pt);
		}

		return priceTableItems;
	}

	public String getNotice() {
		return reminder == null ? "" : reminder.trim();
	}

	public String getSupportTags() {
		return serviceTag == null ? "" : serviceTag.trim();
	}

	public List getRelatedGroupBuys() {
		return relatedGroupBuys;
	}

	public List getOtherDetails() {
		return otherDetails;
	}

	public Vendor getVendor() {
		return vendor;
	}

	/**
	 * goodsUrl, subTitle, priceTableDesc, goodsFlag and commentUsers are returned untrimmed.
	 * getScore can return null.
	 */
	public String getGoodsUrl() {
		return goodsUrl == null ? "" : goodsUrl;
	}

	public String getSubTitle() {
		return subTitle == null ? "" : subTitle;
	}

	public boolean hasOther() {
		return hasOther;
	}

	public String getPriceTableDesc() {
		return priceTableDesc == null ? "" : priceTableDesc;
	}

	public boolean isRefundable() {
		return canRefund;
	}

	public boolean updateFavorite() {
		// Looks up the raw groupBuyId field, not the trimmed getGroupBuyId value, and keeps the
		// answer in favorite, which writeToParcel carries along.
		FavoriteGoodsIdDao dao = FavoriteGoodsIdDao.getInstance();
		favorite = dao.hasId(groupBuyId);
		return favorite;
	}

	public String getGoodsFlag() {
		return goodsFlag == null ? "" : goodsFlag;
	}

	public String getScore() {
		return commentScore;
	}

	public String getScoreCount() {
		return commentUsers == null ? "" : commentUsers;
	}

	public boolean isCommentEnabled() {
		return hasComment;
	}

	public boolean isCommentHidden() {
		return hideComment;
	}

	public List getThumbnails() {
		return attachments;
	}

	@Override
	public ContentValues toContentValues() {
		// Writes the same columns the Cursor constructor reads. Most values come from trimming
		// getters; foreignkey, goodsurl, stitle and pricetabledesc go untrimmed, and hasother is 1
		// or 0. No column receives null.
		ContentValues values = new ContentValues();
		values.put("foreignkey", getForeignKey());
		values.put("sttype", getStType());
		values.put("id", getGroupBuyId());
		values.put("mtitle", getMainTitle());
		values.put("ltitle", getLongTitle());
		values.put("smallimg", getImageUrl());
		values.put("largeimg", getLargeImage());
		values.put("url", getUrl());
		values.put("buyurl", getBuyUrl());
		values.put("vendorname", getVendorName());
		values.put("vendorinfo", getVendorInfo());
		values.put("firstprice", getOldPrice());
		values.put("price", getPrice());
		values.put("discount", getDiscount());
		values.put("buyercount", getSoldCount());
		values.put("closetime", getCloseTime());
		values.put("groupstate", getStatus());
		values.put("refoundrule", getRefundRule());
		values.put("canbuy", getCanBuy());
		values.put("dt", getDetailTime());
		values.put("dtxy", getDetailTimeXy());
		values.put("cid", getCityId());
		values.put("tc", getPackageContent());
		values.put("wifilimgsuf", getWifiLargeImageSuffix());
		values.put("wifisimgsuf", getWifiSmallImageSuffix());
		values.put("xd", getDistrict());
		values.put("ny", getNeighborhood());
		values.put("city", getCity());
		// priceTable has no getter, so the raw field is written, with null stored as ""; reading
		// the row back lets getPriceTables rebuild the items.
		values.put("pricetable", priceTable == null ? "" : priceTable);
		values.put("reminder", getNotice());
		values.put("wusp", getSupportTags());
		values.put("goodsurl", getGoodsUrl());
		values.put("stitle", getSubTitle());
		values.put("hasother", hasOther() ? 1 : 0);
		values.put("pricetabledesc", getPriceTableDesc());
		return values;
	}

	public void setVendor(Vendor vendor) {
		this.vendor = vendor;
	}

	public void setForeignKey(String fk) {
		foreignKey = fk;
	}

	/**
	 * Every check is a separate if, so one name can fill more than one field, and an unknown name
	 * changes nothing.
	 */
	public void setAttribute(String name, String value) {
		if ("sttype".equals(name)) {
			stType = value;
		}

		// A "goodsid" or "gbid" value wins over "id" in either order: id="5" then goodsid="9"
		// gives "9", and goodsid="9" then id="5" still gives "9" because goodsIdSet blocks the
		// later id.
		if ("id".equals(name) && !goodsIdSet) {
			groupBuyId = value;
		}
		if ("goodsid".equals(name) || "gbid".equals(name)) {
			groupBuyId = value;
			goodsIdSet = true;
		}

		if ("mtitle".equals(name)) {
			mainTitle = value;
		}

		if ("title".equals(name)) {
			title = value;
		}

		// "title" fills both title and longTitle, so whichever of title and ltitle comes last
		// decides longTitle.
		if ("ltitle".equals(name) || "title".equals(name)) {
			longTitle = value;
		}

		if ("smallimg".equals(name)) {
			smallImage = value;
		}

		if ("largeimg".equals(name)) {
			largeImage = value;
		}

		if ("url".equals(name)) {
			url = value;
		}

		if ("buyurl".equals(name)) {
			buyUrl = value;
		}

		if ("vendorname".equals(name)) {
			vendorName = value;
		}

		if ("vendorinfo".equals(name)) {
			vendorInfo = value;
		}

		if ("firstprice".equals(name)) {
			firstPrice = value;
		}

		if ("price".equals(name)) {
			price = value;
		}

		if ("discount".equals(name)) {
			discount = value;
		}

		if ("buyercount".equals(name)) {
			buyerCount = value;
		}

		if ("closetime".equals(name)) {
			closeTime = value;
			closeTimeSet = true;
		}
		
		// closetime wins over expiredtime in either order: an earlier expiredtime is overwritten
		// by closetime, and a later one is skipped.
		if ("expiredtime".equals(name) && !closeTimeSet) {
			closeTime = value;
		}

		if ("groupstate".equals(name)) {
			groupState = value;
		}

		if ("refoundrule".equals(name)) {
			refundRule = value;
		}

		if ("canbuy".equals(name)) {
			canBuy = value;
		}

		if ("dt".equals(name)) {
			detailTime = value;
		}

		if ("dtxy".equals(name)) {
			detailTimeXy = value;
		}

		if ("cid".equals(name)) {
			cityId = value;
		}

		if ("tc".equals(name)) {
			terms = value;
		}

		if ("wifilimgsuf".equals(name)) {
			wifiLargeImageSuffix = value;
		}

		if ("wifisimgsuf".equals(name)) {
			wifiSmallImageSuffix = value;
		}

		if ("xd".equals(name)) {
			district = value;
		}

		if ("ny".equals(name)) {
			neighborhood = value;
		}

		if ("city".equals(name)) {
			city = value;
		}

		if ("pricetable".equals(name)) {
			// Only the raw text is stored; the items are built later by getPriceTables.
			priceTable = value;
		}

		if ("reminder".equals(name)) {
			reminder = value;
		}

		if ("wusp".equals(name)) {
			serviceTag = value;
		}

		if ("goodsurl".equals(name)) {
			goodsUrl = value;
		}

		if ("stitle".equals(name)) {
			subTitle = value;
		}

		if ("canrefund".equals(name)) {
			// True only for the exact string "1"; "true", "01" or null give false. The same rule
			// applies to hascmt and hidcmd below.
			canRefund = "1".equals(value);
		}

		if ("goodsflag".equals(name)) {
			goodsFlag = value;
		}

		if ("cmtscore".equals(name)) {
			commentScore = value;
		}

		if ("cmtusers".equals(name)) {
			commentUsers = value;
		}

		if ("hascmt".equals(name)) {
			hasComment = "1".equals(value);
		}

		if ("hidcmd".equals(name)) {
			hideComment = "1".equals(value) ? true : false;
		}

		if ("certvalid".equals(name)) {
			certValid = value;
		}
		if ("level".equals(name)) {
			level = value;
		}
		if ("noreserve".equals(name)) {
			noReserveFlag = value;
		}
	}

	public void setRelatedGroupBuys(List relatedDetails) {
		this.relatedGroupBuys = relatedDetails;
	}

	public void setHasOther(boolean hasOther) {
		this.hasOther = hasOther;
	}

	public String getForeignKey() {
		// Unlike most getters, this one does not trim.
		return foreignKey == null ? "" : foreignKey;
	}

	public void setStType(String value) {
		stType = value;
	}

	public void setOtherDetails(List otherDetails) {
		this.otherDetails = otherDetails;
	}

	public String getStType() {
		return stType == null ? "" : stType.trim();
	}

	public void setAttachments(List attachments) {
		this.attachments = attachments;
	}

	public void setGroupBuyId(String id) {
		// Does not set goodsIdSet, so a later "id" attribute can still replace this id.
		groupBuyId = id;
	}

	public String getGroupBuyId() {
		return groupBuyId == null ? "" : groupBuyId.trim();
	}

	/**
	 * The next getPriceTables call rebuilds the item list from this text, unless the text is
	 * null or empty.
	 */
	public void setPriceTable(String pricetable) {
		priceTable = pricetable;
	}

	public String getMainTitle() {
		return mainTitle == null ? "" : mainTitle.trim();
	}

	public void setPriceTableDesc(String desc) {
		priceTableDesc = desc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getLevel() {
		return level == null ? "" : level.trim();
	}

	public String getNoReserveFlag() {
		return noReserveFlag == null ? "" : noReserveFlag.trim();
	}

	public String getTitle() {
		return title == null ? "" : title.trim();
	}

	public String getLongTitle() {
		return longTitle == null ? "" : longTitle.trim();
	}

	public String getImageUrl() {
		return smallImage == null ? "" : smallImage.trim();
	}

	public String getLargeImage() {
		return largeImage == null ? "" : largeImage.trim();
	}

	public String getUrl() {
		return url == null ? "" : url.trim();
	}

	public String getBuyUrl() {
		return buyUrl == null ? "" : buyUrl.trim();
	}

	public String getVendorName() {
		return vendorName == null ? "" : vendorName.trim();
	}

	public String getVendorInfo() {
		return vendorInfo == null ? "" : vendorInfo.trim();
	}

	public String getOldPrice() {
		return firstPrice == null ? "" : firstPrice.trim();
	}

	public String getPrice() {
		return price == null ? "" : price.trim();
	}

	public String getDiscount() {
		return discount == null ? "" : discount.trim();
	}

	public String getSoldCount() {
		return buyerCount == null ? "" : buyerCount.trim();
	}

	/**
	 * Returns whichever of closetime or expiredtime setAttribute kept, trimmed.
	 */
	public String getCloseTime() {
		return closeTime == null ? "" : closeTime.trim();
	}

	public String getStatus() {
		return groupState == null ? "" : groupState.trim();
	}

	public String getRefundRule() {
		return refundRule == null ? "" : refundRule.trim();
	}

	public String getCanBuy() {
		return canBuy == null ? "" : canBuy.trim();
	}

	public String getDetailTime() {
		return detailTime == null ? "" : detailTime.trim();
	}

	public String getDetailTimeXy() {
		return detailTimeXy == null ? "" : detailTimeXy.trim();
	}

	public String getCityId() {
		return cityId == null ? "" : cityId.trim();
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Must write the same fields in the same order the Parcel constructor reads, with booleans
		// as 1 or 0. goodsIdSet and closeTimeSet are not written, so in an unparcelled copy later
		// "id" and "expiredtime" attributes can overwrite again.
		dest.writeString(foreignKey);
		dest.writeString(stType);
		dest.writeString(groupBuyId);
		dest.writeString(mainTitle);
		dest.writeString(longTitle);
		dest.writeString(smallImage);
		dest.writeString(largeImage);
		dest.writeString(url);
		dest.writeString(buyUrl);
		dest.writeString(vendorName);
		dest.writeString(vendorInfo);
		dest.writeString(firstPrice);
		dest.writeString(price);
		dest.writeString(discount);
		dest.writeString(buyerCount);
		dest.writeString(closeTime);
		dest.writeString(groupState);
		dest.writeString(refundRule);
		dest.writeString(canBuy);
		dest.writeString(detailTime);
		dest.writeString(detailTimeXy);
		dest.writeString(cityId);
		dest.writeString(terms);
		dest.writeString(wifiLargeImageSuffix);
		dest.writeString(wifiSmallImageSuffix);
		dest.writeString(district);
		dest.writeString(neighborhood);
		dest.writeString(city);
		// If priceTable was set after the last getPriceTables call, the list written here does not
		// reflect that text.
		dest.writeList(priceTableItems);
		dest.writeString(reminder);
		dest.writeString(serviceTag);
		dest.writeList(relatedGroupBuys);
		dest.writeList(otherDetails);
		dest.writeValue(vendor);
		dest.writeString(goodsUrl);
		dest.writeString(subTitle);
		dest.writeInt(hasOther ? 1 : 0);
		dest.writeString(priceTableDesc);
		dest.writeString(title);
		dest.writeInt(canRefund ? 1 : 0);
		dest.writeInt(favorite ? 1 : 0);
		dest.writeString(goodsFlag);
		dest.writeString(commentScore);
		dest.writeString(commentUsers);
		dest.writeInt(hasComment ? 1 : 0);
		dest.writeInt(hideComment ? 1 : 0);
		dest.writeString(certValid);
		dest.writeString(level);
		dest.writeString(noReserveFlag);
		// attachments is written last, so a field added after it must also be read after
		// attachments in the Parcel constructor.
		dest.writeList(attachments);
	}

	public String getPackageContent() {
		return terms == null ? "" : terms.trim();
	}

	public String getWifiLargeImageSuffix() {
		return wifiLargeImageSuffix == null ? "" : wifiLargeImageSuffix.trim();
	}

	public String getWifiSmallImageSuffix() {
		return wifiSmallImageSuffix == null ? "" : wifiSmallImageSuffix.trim();
	}

	public static final Parcelable.Creator CREATOR = new GroupBuyDetailCreator();
}
