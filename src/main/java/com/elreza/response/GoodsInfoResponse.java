package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.elreza.entity.UserAddress;
import java.util.List;

import unnamed.GoodsInfoResponseCreator;

/**
 * 下单商品信息的响应结果
 */
public class GoodsInfoResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new GoodsInfoResponseCreator();

	private String goodsId;

	private String title;

	private String teamId;

	private String price;

	private String postage;

	private String postCount;

	private String buyCount;

	private String buyMobile;

	private String orderId;

	private String hasModel;

	private String delivery;

	private String minLimit;

	private String limitCount;

	private String stock;

	private List tagList;

	private List modelList;

	private List imageList;

	private UserAddress address;

	public GoodsInfoResponse() {
	}

	public GoodsInfoResponse(Parcel source) {
		super(source);
		this.goodsId = source.readString();
		this.title = source.readString();
		this.teamId = source.readString();
		this.price = source.readString();
		this.postage = source.readString();
		this.postCount = source.readString();
		this.buyCount = source.readString();
		this.buyMobile = source.readString();
		this.orderId = source.readString();
		this.hasModel = source.readString();
		this.delivery = source.readString();
		this.minLimit = source.readString();
		this.limitCount = source.readString();
		this.stock = source.readString();
		this.tagList = source.readArrayList(GoodsInfoResponse.class.getClassLoader());
		this.modelList = source.readArrayList(GoodsInfoResponse.class.getClassLoader());
		this.imageList = source.readArrayList(GoodsInfoResponse.class.getClassLoader());
		this.address = (UserAddress) source.readValue(GoodsInfoResponse.class.getClassLoader());
	}

	@Override
	public void setField(String key, String value) {
		super.setField(key, value);
		if ("goodsid".equals(key)) {
			this.goodsId = value;
		}
		if ("title".equals(key)) {
			this.title = value;
		}
		if ("teamid".equals(key)) {
			this.teamId = value;
		}
		if ("price".equals(key)) {
			this.price = value;
		}
		if ("postage".equals(key)) {
			this.postage = value;
		}
		if ("postcount".equals(key)) {
			this.postCount = value;
		}
		if ("buycount".equals(key)) {
			this.buyCount = value;
		}
		if ("buymobile".equals(key)) {
			this.buyMobile = value;
		}
		if ("orderid".equals(key)) {
			this.orderId = value;
		}
		if ("hasmodel".equals(key)) {
			this.hasModel = value;
		}
		if ("delivery".equals(key)) {
			this.delivery = value;
		}
		if ("minlimit".equals(key)) {
			this.minLimit = value;
		}
		if ("limitcount".equals(key)) {
			this.limitCount = value;
		}
		if ("stock".equals(key)) {
			this.stock = value;
		}
	}

	public String getGoodsId() {
		return goodsId == null ? "" : goodsId.trim();
	}

	public String getTitle() {
		return title == null ? "" : title.trim();
	}

	public String getTeamId() {
		return teamId == null ? "" : teamId.trim();
	}

	public String getPrice() {
		return price == null ? "" : price.trim();
	}

	public String getPostage() {
		return postage == null ? "" : postage.trim();
	}

	public String getPostCount() {
		return postCount == null ? "" : postCount.trim();
	}

	public String getBuyCount() {
		return buyCount == null ? "" : buyCount.trim();
	}

	public String getBuyMobile() {
		return buyMobile == null ? "" : buyMobile.trim();
	}

	public String getOrderId() {
		return orderId == null ? "" : orderId.trim();
	}

	public String getHasModel() {
		return hasModel == null ? "" : hasModel.trim();
	}

	public String getDelivery() {
		return delivery == null ? "" : delivery.trim();
	}

	public String getMinLimit() {
		return minLimit == null ? "" : minLimit.trim();
	}

	public String getLimitCount() {
		return limitCount == null ? "" : limitCount.trim();
	}

	public String getStock() {
		return stock == null ? "" : stock.trim();
	}

	public List getTagList() {
		return tagList;
	}

	public void setTagList(List tagList) {
		this.tagList = tagList;
	}

	public List getModelList() {
		return modelList;
	}

	public void setModelList(List modelList) {
		this.modelList = modelList;
	}

	public List getImageList() {
		return imageList;
	}

	public void setImageList(List imageList) {
		this.imageList = imageList;
	}

	public UserAddress getAddress() {
		return address;
	}

	public void setAddress(UserAddress address) {
		this.address = address;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(goodsId);
		dest.writeString(title);
		dest.writeString(teamId);
		dest.writeString(price);
		dest.writeString(postage);
		dest.writeString(postCount);
		dest.writeString(buyCount);
		dest.writeString(buyMobile);
		dest.writeString(orderId);
		dest.writeString(hasModel);
		dest.writeString(delivery);
		dest.writeString(minLimit);
		dest.writeString(limitCount);
		dest.writeString(stock);
		dest.writeList(tagList);
		dest.writeList(modelList);
		dest.writeList(imageList);
		dest.writeValue(address);
	}
}
