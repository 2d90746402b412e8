/*
 * Shows one group-buy deal page. onCreate reads the deal parcel, city and coordinates from the
 * launching intent, fills the header from the parcel at once with bindHeader, then starts a
 * background load; bindDetail, reachable through a static wrapper, fills vendor, price table,
 * notices, thumbnails and related deals. Background work runs on plain threads, each given a fresh
 * Message, and results come back through the Handler fields. Those handler classes, like the
 * listeners and receivers built with this activity, reach private state through the static
 * accessors. The activity also receives WeChat SDK responses in onResp and hosts a second scroll
 * and WebView for the full picture-and-text detail, which the back key collapses before it closes
 * the page.
 */
package com.elreza.wxapi;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elreza.BaseActivity;
import com.elreza.LoginRegActivity;
import com.elreza.PhotosActivity;
import com.elreza.TabMainActivity;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.PriceTable;
import com.elreza.entity.Thumimg;
import com.elreza.entity.Twolvldetail;
import com.elreza.entity.Vendor;
import com.elreza.response.BaseResponse;
import com.elreza.response.CommentsResponse;
import com.elreza.response.GroupBuysResponse;
import com.elreza.response.TwolvldetailResponse;
import com.elreza.utils.WoContext;
import com.elreza.view.AsyncImageView;
import com.elreza.view.LinearLayoutForListView;
import com.elreza.view.MyScroll;
import com.wwt.hotel.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.RemoteServiceClient;
import unnamed.ShareDialog;
import unnamed.CommentAdapter;
import unnamed.GroupBuyAdapter;
import unnamed.WebLoadHandler;
import unnamed.WXEntryRefreshClickListener;
import unnamed.ShowDialogClickListener;
import unnamed.CollectClickListener;
import unnamed.BackKeyClickListener;
import unnamed.ResultCheckTask;
import unnamed.GoodsCommentClickListener;
import unnamed.MapClickListener;
import unnamed.ShareContextMenuListener;
import unnamed.CopyClickListener;
import unnamed.VendorDetailClickListener;
import unnamed.CountdownHandler;
import unnamed.PurchaseTask;
import unnamed.FetchTask;
import unnamed.BuyClickListener;
import unnamed.BookClickListener;
import unnamed.SubmitTask;
import unnamed.DelayedCheckTask;
import unnamed.FirstThumbClickListener;
import unnamed.SecondThumbClickListener;
import unnamed.ThirdThumbClickListener;
import unnamed.ActivityMessageHandler;
import unnamed.KeyEventReceiver;
import unnamed.PayStateReceiver;
import unnamed.DealFinishReceiver;
import unnamed.DataLoader;
import unnamed.LoadingListener;
import unnamed.WebViewHandler;

/**
 * 团购详情页
 * 
 */
public class WXEntryActivity extends BaseActivity implements View.OnClickListener,
		IWXAPIEventHandler {

	ImageView backButton;
	private ImageView shareButton;
	private SharedPreferences prefs;
	/**
	 * Page-view type from the pv_type extra, 0 when absent; onCreate records a page view only when
	 * it is at least 1 and no list_position extra is present.
	 */
	private int pvType = 0;
	public int screenWidth;
	private Button buyButton;
	/**
	 * Time in milliseconds of the last buy click that onClick accepted; later clicks within one
	 * second of it are ignored.
	 */
	private long lastClickTime = 0;
	private String city;
	public ProgressBar loadingBar;
	private LinearLayout detailLayout;
	private LinearLayout loadingLayout;
	private TextView reloadingText;
	private ImageView collectButton;
	/**
	 * Value of the from extra, -1 when absent; when it is 1 the back key sets result 101 for a
	 * favorited deal and 100 otherwise.
	 */
	private int fromType;
	/**
	 * Filled in onCreate from the double_lon_lat extra or the saved lon_lat preference; stays 0.0
	 * when neither is present.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Countdown threshold in days: below it the exact remaining time is shown, at or above it only
	 * a fixed "more than 7 days" text.
	 */
	public int dayLimit=7;
	private ImageView noReserveImage;// 免预约图标
	private ProgressBar collectBar;
	private TextView titleText;
	private View shopLine;
	/**
	 * Maps support-tag codes such as "1" to display text; rebuilt from preferences on every
	 * bindHeader call.
	 */
	private HashMap tagTexts;
	private TextView vendorName;// 商家名称
	private TextView vendorAddress;// 商家地址
	private TextView vendorHours;// 营业时间
	private LinearLayout shopLayout;// 门店标签
	private LinearLayout vendorLayout;// 点击地址
	LinearLayout buttonLayout;// 按钮layout
	// 商家电话号码
	private TextView vendorPhone;
	// 打电话图标
	private ImageView callButton;
	public ProgressBar onlyIdProgress;
	public LinearLayout onlyIdProgressLayout;
	public TextView onlyIdProgressText;
	public WebView secondWebView;
	/**
	 * Public flag shared with the helper classes; nothing in this class reads or writes it.
	 */
	public boolean pendingFlag;
	public TextView errorWebText;
	private FrameLayout firstWebContainer;
	public MyScroll firstScroll;
	LinearLayout firstDetailView;
	private ImageView noReserveBadge;
	FrameLayout imgFrame;
	private LinearLayout moreInfoButton;// 展开更多图文信息按钮
	private IWXAPI wxApi;
	/**
	 * Set in onCreate to 60 percent of the screen width, so a 1080-pixel screen gives a 648-pixel
	 * main image.
	 */
	int imageHeight;//主图片的高
	private TextView moreInfoText;// 查看更多图文文本显示
	private MyScroll secondScroll;// 第二个scroll
	TextView purchaseCount;// 购买人数
	TextView infoText;// 详情
	private String detailId;// 产品id
	public String imageUrl;
	private GroupBuyDetail detail;
	TextView valueText;// 价值
	TextView oldPrice;// 旧价格
	public CommentsResponse commentsResponse;
	public GroupBuysResponse groupBuysResponse;
	RemoteServiceClient shareListener;
	private ShareDialog shareDialog;
	LinearLayout smallImages;//小图片容器
	AsyncImageView smallImg0;
	AsyncImageView smallImg1;
	AsyncImageView smallImg2;
	/**
	 * Thumbnail list taken from the detail in bindDetail; bindThumbs looks at its first three
	 * entries only.
	 */
	public List thumbs;

	LinearLayout commentSection;
	LinearLayout commentDetail;
	TextView commentCount;//点评人数
	View commentDetailLine;
	TextView commentScore;
	RatingBar commentRating;
	public LinearLayoutForListView commentList;
	public RatingBar commentRatingList;
	public TextView commentCountList;
	public TextView commentScoreList;
	public View commentListLine;
	public LinearLayout commentViewList;
	public LinearLayout showCommentList;
	public CommentAdapter dialogHelper;
	LinearLayoutForListView tcList;
	TextView newPrice;// 当前现价
	TextView couponPrice;// 当前可用优惠价
	Drawable arrowDrawable;
	private TextView timingText;// 计时
	private TextView errorText;
	private ProgressBar moreRefBar;
	public LinearLayout errorLayout;
	public Twolvldetail twoLevelDetail;
	public TwolvldetailResponse twoLevelResponse;
	TextView shopCount;
	/**
	 * Vendor name, address and phone joined together, rebuilt on each context-menu selection for
	 * copying or SMS.
	 */
	String shareText;
	public BaseResponse baseResponse;
	public LinearLayout secondDetailContent;
	public List extraList;
	private AsyncImageView mainImage;
	TextView tcContent;
	View tcContentLine;
	LinearLayout warningView;
	TextView warningText;
	TextView supportYes;
	private LinearLayout priceList;
	private LinearLayout priceLayout;
	/**
	 * Countdown handler; bindHeader removes any pending message 0 before queuing the next one a
	 * second later, so repeated binds do not stack ticks from that path.
	 */
	private Handler timerHandler = new CountdownHandler(this);
	/**
	 * Receives what=2 from an accepted buy click and what=500001 from an activity result when the
	 * deal is already a favorite.
	 */
	private Handler actionHandler = new ActivityMessageHandler(this);
	/**
	 * These three receivers are registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver alipayCloseReceiver = new KeyEventReceiver(this);
	private BroadcastReceiver payReceiver = new PayStateReceiver(this);
	private BroadcastReceiver categoryChangedReceiver = new DealFinishReceiver(this);

	/**
	 * Static accessors like this one let the separate listener, handler and task classes, which
	 * are built with this activity, read private fields and call private methods.
	 */
	public static int getUrlStatusCode(WXEntryActivity context, String string) {
		return context.fetchStatusCode(string);
	}

	public static ProgressBar getMoreRefBar(WXEntryActivity context) {
		return context.moreRefBar;
	}

	public static GroupBuyDetail setDetail(WXEntryActivity context,
			GroupBuyDetail groupBuyDetail) {
		context.detail = groupBuyDetail;
		return groupBuyDetail;
	}

	/**
	 * Parses the "ts" preference into tagTexts; the stored form is key<->value pairs joined by
	 * <item>, so "1<->A<item>2<->B" gives {1=A, 2=B}.
	 */
	private void loadTagTexts() {
		String tagStr = prefs.getString("ts", "");
		tagTexts = new HashMap();
		String[] tagArray = tagStr.split("<item>");
		if (tagArray != null && tagArray.length > 0) {
			for (String tag : tagArray) {
				String[] item = tag.split("<->");
				// A piece without exactly one separator is skipped; an empty preference splits
				// into one empty piece, which this check drops, leaving the map empty.
				if (item.length == 2) {
					tagTexts.put(item[0], item[1]);
				}
			}
		}
	}

	public static void openPhotoViewer(WXEntryActivity context, String photos,
			String t, int from) {
		context.openPhotoActivity(photos, t, from);
	}

	public static void loadData(WXEntryActivity context, boolean flag) {
		context.loadDetailAsync(flag);
	}

	/**
	 * Opens the photo screen with the deal id, the image URL string and t, then records a page
	 * view with the given from value; detail must already be set.
	 */
	private void openPhotoActivity(String str, String str2, int from) {
		Intent intent = new Intent(this, PhotosActivity.class);
		intent.putExtra("id", detail.getGroupBuyId());
		intent.putExtra("imgurl", str);
		intent.putExtra("t", str2);
		startActivity(intent);
		// A fade in and out replaces the default slide when the photo screen opens.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		AppUtils.recordPageView(this, detail.getGroupBuyId(), from);
	}

	/**
	 * Starts SubmitTask on a new thread with a fresh Message and passes the flag through
	 * unchanged.
	 */
	private void loadDetailAsync(boolean flagP) {
		Message message = new Message();
		new Thread(new SubmitTask(this, message, flagP)).start();
	}

	/**
	 * Sends an HTTP HEAD request and returns the status code, or -1 when anything throws, so a
	 * failure can be told apart from any real HTTP status.
	 */
	private int fetchStatusCode(String url) {
		int statusCode = -1;
		try {
			HttpHead headRequest = new HttpHead(url);
			HttpClient httpClient = new DefaultHttpClient();
			// execute blocks the calling thread until the server answers or the request fails.
			HttpResponse httpResponse = httpClient.execute(headRequest);
			statusCode = httpResponse.getStatusLine().getStatusCode();
		} catch (Exception e) {
		}
		return statusCode;
	}

	public static GroupBuyDetail getGroupBuyDetail(WXEntryActivity context) {
		return context.detail;
	}

	/**
	 * Swaps the collect icon for a progress bar before ResultCheckTask starts, so the user sees
	 * the request is running.
	 */
	private void startCollectRequest() {
		collectButton.setVisibility(View.GONE);
		collectBar.setVisibility(View.VISIBLE);
		Message message = new Message();
		new Thread(new ResultCheckTask(this, message)).start();
	}

	public static TextView getTimingText(WXEntryActivity context) {
		return context.timingText;
	}

	/**
	 * Fills everything below the header from detail; it expects detail to be set and the views
	 * looked up in onCreate.
	 */
	private void bindDetail() {
		// bindHeader must run first: it reloads tagTexts and looks up supportYes, and both are
		// used further down.
		bindHeader();
		List detailList = detail.getRelatedGroupBuys();
		// Related deals fill the list inside commentSection; with none the whole section is
		// hidden.
		if (detailList != null && detailList.size() > 0) {
			commentSection.setVisibility(View.VISIBLE);
			GroupBuyAdapter t = new GroupBuyAdapter(this, detailList, city);
			tcList.setAdapter(t);
		} else {
			commentSection.setVisibility(View.GONE);
		}
		// With comments enabled the count gets a right arrow, the row becomes tappable, and the
		// comment list is fetched in the background.
		if (detail.isCommentEnabled()) {// 允许点评
			commentCount.setCompoundDrawables(null, null, arrowDrawable, null);
			commentDetail.setOnClickListener(new GoodsCommentClickListener(this));
			loadCommentList();
		} else {
			commentCount.setCompoundDrawables(null, null, null, null);
			commentViewList.setVisibility(View.GONE);
		}
		String hasTuiKuan = detail.getSupportTags();
		// Codes are tested in the order 1, 2, 6 on the same view, so the last match wins: "1,6"
		// ends showing the tag-6 text and icon. Each code falls back to built-in text when its
		// preference entry is missing or empty.
		if (hasTuiKuan != null) {
			// 是否支持随时退
			if (hasTuiKuan.contains("1")) {
				String support = (String) tagTexts.get("1");
				if (support == null || "".equals(support)) {
					supportYes.setText("支持未消费退款");
				} else {
					supportYes.setText(support);
				}
				supportYes.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.icon_informationtag_tuikuan_1),
						null, null, null);
			}
			if (hasTuiKuan.contains("2")) {
				String support = (String) tagTexts.get("2");
				if (support == null || "".equals(support)) {
					supportYes.setText("不支持未消费退款");
				} else {
					supportYes.setText(support);
				}
				supportYes.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.icon_informationtag_tuikuan_0),
						null, null, null);
			}
			if (hasTuiKuan.contains("6")) {
				String support = (String) tagTexts.get("6");
				if (support == null || "".equals(support)) {
					supportYes.setText("物流退换货保障");
				} else {
					supportYes.setText(support);
				}
				supportYes.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.icon_informationtag_xiaobao_1),
						null, null, null);
			}
		}

		// thumbs is set here before bindThumbs reads it.
		String tc = this.detail.getPackageContent();
		thumbs = this.detail.getThumbnails();
		if (tc != null && !"".equals(tc)) {
			tcContent.setVisibility(View.VISIBLE);
			tcContent.setText(tc);
		} else {
			tcContent.setVisibility(View.GONE);
		}
		bindThumbs();
		// The divider under the package text shows only when both the text and the thumbnails are
		// visible, which is why bindThumbs runs before this check.
		if (tcContent.getVisibility() != View.GONE
				&& smallImages.getVisibility() != View.GONE) {
			tcContentLine.setVisibility(View.VISIBLE);
		} else {
			tcContentLine.setVisibility(View.GONE);
		}
		String warn = detail.getNotice().trim();
		if (warn != null && !"".equals(warn)) {
			// Each run of whitespace becomes a line break plus an orange bullet, and one bullet is
			// put in front, so "A B" renders as two bulleted lines.
			Pattern pattern = Pattern.compile("\\s+");
			Matcher matcher = pattern.matcher(warn);
			String finalStr = matcher
					.replaceAll("<br><font color=\"#ff8d12\">· </font> ");
			warningView.setVerticalGravity(0);
			warningText
					.setText(Html
							.fromHtml("<font color=\"#ff8d12\">· </font>"
									+ finalStr));
		} else {
			warningView.setVisibility(View.GONE);
		}
		if (detail.getVendor() == null) {
			vendorLayout.setVisibility(View.GONE);
		} else {
			vendor = detail.getVendor();
			// Name, address and hours are each hidden when empty; only the name is made visible
			// again here when present.
			if (vendor.getName() != null && !"".equals(vendor.getName())) {
				vendorName.setText(vendor.getName());
				vendorName.setVisibility(View.VISIBLE);
			} else {
				vendorName.setVisibility(View.GONE);
			}
			if (vendor.getAddress() != null && !"".equals(vendor.getAddress())) {
				vendorAddress.setText(detail.getVendor().getAddress());
			} else {
				vendorAddress.setVisibility(View.GONE);
			}
			if (vendor.getOpenHours() != null && !"".equals(vendor.getOpenHours())) {
				vendorHours.setText(detail.getVendor().getOpenHours());
			} else {
				vendorHours.setVisibility(View.GONE);
			}
			// If name, address and hours are all hidden, the tappable block goes too; otherwise a
			// tap goes to the map listener and a long press builds the context menu handled in
			// onContextItemSelected.
			if (vendorName.getVisibility() == View.GONE
					&& vendorAddress.getVisibility() == View.GONE
					&& vendorHours.getVisibility() == View.GONE) {
				vendorLayout.setVisibility(View.GONE);
			} else {
				vendorLayout.setOnClickListener(new MapClickListener(this));
				vendorLayout.setOnCreateContextMenuListener(new ShareContextMenuListener(this));
			}
			if (vendor.getPhone() != null && !"".equals(vendor.getPhone())) {
				// Phone text that already contains the label is shown as is; otherwise the label
				// is put in front of the number.
				if (vendor.getPhone().contains("电话")) {
					vendorPhone.setText(vendor.getPhone());
				} else {
					vendorPhone.setText("电话：" + vendor.getPhone());
				}
				callButton.setOnClickListener(new CopyClickListener(this));
			} else {
				callButton.setVisibility(View.GONE);
			}
		}
		// The count of other usable shops comes from the size of the other-details list; with
		// none, both the row and its divider are hidden.
		if (detail.getOtherDetails() != null && detail.getOtherDetails().size() > 0) {
			shopCount.setText("该团购共" + detail.getOtherDetails().size() + "个商家可用");
			shopLayout.setVisibility(View.VISIBLE);
			shopLayout.setOnClickListener(new VendorDetailClickListener(this));
		} else {
			shopLayout.setVisibility(View.GONE);
			shopLine.setVisibility(View.GONE);
		}
		// Old rows are cleared first so that binding again does not append a second copy of the
		// table.
		priceLayout.removeAllViews();
		priceItems = detail.getPriceTables();
		if (priceItems != null && priceItems.size() > 0) {
			AppConstants.log("lkf1", "----");
			for (int i = 0; i < priceItems.size(); i++) {
				String flag = ((PriceTable) priceItems.get(i)).getType();
				String content = ((PriceTable) priceItems.get(i)).getContent();
				AppConstants.log("lkf1", "----" + content);
				// A <td> row is split on the same marker: piece 0 is the name, piece 2 an optional
				// note in brackets and piece 3 the price, so "Set<td>x<td>2 ppl<td>99" shows
				// "Set(2 ppl)" and "99元".
				if ("<td>".equals(flag)) {
					LinearLayout twoPartLayout = (LinearLayout) getLayoutInflater()
							.inflate(R.layout.price_item, null);
					TextView name = (TextView) twoPartLayout
							.findViewById(R.id.cell1);
					TextView price = (TextView) twoPartLayout
							.findViewById(R.id.cell2);
					String[] vals = content.split("<td>");
					if (vals != null) {
						if (vals.length > 2) {
							// "".endsWith(s) is true only for an empty s, so an empty note leaves
							// the bare name.
							if (vals[2] == null || "".endsWith(vals[2])) {
								name.setText(vals[0]);
							} else {
								name.setText(vals[0] + "(" + vals[2] + ")");
							}
						} else {
							name.setText(vals[0]);
						}
						if (vals.length > 3) {
							price.setText(vals[3] + "元");
						}
					}
					priceLayout.addView(twoPartLayout);
				} else if ("<tl>".equals(flag)) {
					TextView itemText = (TextView) getLayoutInflater().inflate(
							R.layout.price_item1, null);
					String[] strs = content.split("<tl>");
					if (strs != null && strs.length > 0) {
						itemText.setText(strs[0]);
					}
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, AppUtils.dp2px(2.0F), 0, 0);
					priceLayout.addView(itemText, params);
				}
			}
			// The price block is shown only when at least one row came in, even if no row matched
			// either marker.
			priceList.setVisibility(View.VISIBLE);
		} else {
			priceList.setVisibility(View.GONE);
		}
	}

	public static Button getBuyButton(WXEntryActivity context) {
		return context.buyButton;
	}

	private void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		reloadingText.setText("正在载入...");
		Message message = new Message();
		new Thread(new PurchaseTask(this, message)).start();
	}

	public static Handler getTimerHandler(WXEntryActivity context) {
		return context.timerHandler;
	}

	private void loadCommentList() {
		Message message = new Message();
		commentViewList.setVisibility(View.GONE);
		new Thread(new FetchTask(this, message)).start();
	}

	public static int getPvType(WXEntryActivity context) {
		return context.pvType;
	}

	/**
	 * With no price the content and buttons are hidden and a progress layout, sized in onCreate to
	 * the screen height minus 80dp, takes their place; a later bind with a price brings the
	 * content back.
	 */
	private void bindHeader() {
		if (detail.getPrice() != null && !"".equals(detail.getPrice())) {
			firstDetailView.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.VISIBLE);
			onlyIdProgress.setVisibility(View.GONE);
			onlyIdProgressLayout.setVisibility(View.GONE);
		} else {
			imgFrame.setVisibility(View.INVISIBLE);
			firstDetailView.setVisibility(View.INVISIBLE);
			buttonLayout.setVisibility(View.GONE);
			onlyIdProgressLayout.setVisibility(View.VISIBLE);
			onlyIdProgressText.setVisibility(View.GONE);
			onlyIdProgress.setVisibility(View.VISIBLE);
		}

		mainImage.setRequestParams(true, detail.getWifiSmallImageSuffix(), detail.getWifiLargeImageSuffix());
		// When imageHidden is set and the device is on a mobile connection, the main image frame
		// is dropped; otherwise the image loads if the detail has a URL.
		if (imageHidden && AppUtils.isMobileConnected(this)) {
			imgFrame.setVisibility(View.GONE);
		} else {
			imgFrame.setVisibility(View.VISIBLE);
			if (detail != null && !TextUtils.isEmpty(detail.getImageUrl())) {
				mainImage.setUrlAndLoad(detail.getImageUrl());
			}

		}

		imageUrl = detail.getUrl();
		mainImage.setOnClickListener(new BuyClickListener(this));
		moreInfoButton.setVisibility(View.VISIBLE);
		// On a mobile connection the "more picture and text detail" button adds a grey note that
		// it uses a lot of data.
		if (AppUtils.isMobileConnected(this)) {
			moreInfoText.setText(Html
					.fromHtml("查看更多图文详情<font color=\"#a1a3a5\">(流量消耗较大)</font>"));
		} else {
			moreInfoText.setText("查看更多图文详情");
		}
		moreInfoButton.setOnClickListener(new BookClickListener(this));
		// The collect icon follows the favorite state that updateFavorite returns.
		if( detail.updateFavorite())
			collectButton.setImageResource(R.drawable.button_nav_collect_1);
		else
			collectButton.setImageResource(R.drawable.button_nav_collect_0);
		
		newPrice.setText("￥" + detail.getPrice());
		couponPrice.setText(Html.fromHtml("窝窝价：<font color=\"#ff7800\">"
				+ detail.getPrice() + "元" + "</font>"));
		oldPrice.setText("￥" + detail.getOldPrice());
		valueText.setText("价值：" + detail.getOldPrice() + "元");
		purchaseCount.setText(detail.getSoldCount() + "人购买");
		// For a no-reservation deal the badge over the image shows when the image shows, and the
		// separate badge when the image is hidden.
		if ("1".equals(detail.getNoReserveFlag())) {
			if (imageHidden && AppUtils.isMobileConnected(this)) {
				noReserveImage.setVisibility(View.GONE);
				noReserveBadge.setVisibility(View.VISIBLE);
			} else {
				noReserveImage.setVisibility(View.VISIBLE);
				noReserveBadge.setVisibility(View.GONE);
			}
		} else {
			noReserveImage.setVisibility(View.GONE);
			noReserveBadge.setVisibility(View.GONE);
		}
		String avgScore = detail.getScore();
		String commentNum = detail.getScoreCount();
		// Comment rows follow the hidden flag here; the score check below can still show
		// commentDetail or hide the list.
		if( !detail.isCommentHidden()){
			AppConstants.log("lkf", "隐藏");
			commentDetail.setVisibility(View.VISIBLE);
			commentViewList.setVisibility(View.VISIBLE);
		}
		else{
			commentDetail.setVisibility(View.GONE);
			commentViewList.setVisibility(View.GONE);
		}
		if (avgScore != null && !"".equals(avgScore)) {
			commentScore.setText(detail.getScore() + "分");
			commentScore.setTextColor(0xFFFF7F00);
			commentDetail.setVisibility(View.VISIBLE);
			commentRating.setVisibility(View.VISIBLE);
			commentDetailLine.setVisibility(View.VISIBLE);

			try {
				float score = Float.parseFloat(avgScore);
				// Scores from 0 up to but not including 5 are used as they are; anything else that
				// parses, such as "7" or "-1", gives a full 5. A score that does not parse leaves
				// the rating unchanged.
				if (score >= 0 && score < 5) {
					commentRating.setRating(score);
				} else {
					commentRating.setRating(5);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			commentDetailLine.setVisibility(View.VISIBLE);
			commentScore.setText("暂无评分");
			commentScore.setTextColor(0xFFFF8D12);
			commentViewList.setVisibility(View.GONE);
		}
		if (commentNum != null && !"".equals(commentNum)) {
			commentCount.setText("共" + commentNum + "人评分");
			commentCount.setVisibility(View.VISIBLE);
		} else {
			commentCount.setVisibility(View.GONE);
		}
		titleText.setText(detail.getTitle().trim());
		if (detail.getSubTitle() != null && !"".equals(detail.getSubTitle().trim())) {
			// The subtitle is used when it has text, otherwise the long title; either is passed
			// through normalizeBrackets and toHalfWidth.
			infoText.setText(AppUtils.toHalfWidth(AppUtils.normalizeBrackets(detail.getSubTitle()
					.trim())));
		} else {
			infoText.setText(AppUtils.toHalfWidth(AppUtils.normalizeBrackets(detail
					.getLongTitle().trim())));
		}
		// The thumbnail strip is the screen width minus 20dp wide and 2/9 of that plus 6dp tall;
		// if dp2px(20) gives 60 on a 1080 screen, that is 1020 by 226 plus the 6dp.
		int imageWidth=screenWidth - AppUtils.dp2px(20.0F);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(imageWidth,imageWidth*2/9+AppUtils.dp2px(6.0F));
		smallImages.setLayoutParams(params);
		// An empty URL makes the first thumbnail show its default picture until bindThumbs loads a
		// real one.
		smallImg0.setUrlAndLoad("");//加载默认图片
		
		// Only status "1" is on sale. "2" and "3" show a disabled button with the sold-out or
		// ended text; any other status hides the button and the timer.
		if (!"1".equals(detail.getStatus())) {
			buyButton.setVisibility(View.GONE);
			timingText.setVisibility(View.GONE);
			if ("2".equals(detail.getStatus())) {
				buyButton.setText("已经售完");
				buyButton.setVisibility(View.VISIBLE);
				buyButton.setEnabled(false);
			}
			if ("3".equals(detail.getStatus())) {
				buyButton.setVisibility(View.VISIBLE);
				buyButton.setText("已经结束");
				buyButton.setEnabled(false);
			}
		} else {
			// time2 holds days, hours, minutes and seconds as strings; with 3 days left and a
			// limit of 7 the text reads "剩余3天HH:MM:SS".
			String time2[] = AppUtils.getTimeRemaining(detail.getCloseTime());
			if( time2!= null && time2[0]!=null){
				// parseInt throws if the day part is not a whole number.
				if( Integer.parseInt(time2[0])<dayLimit){
					timingText.setText("剩余" + time2[0] + "天" + time2[1] + ":"
							+ time2[2] + ":" + time2[3]);
				}
				else{
					timingText.setText(Html.fromHtml("剩余"+dayLimit+"天以上"));
				}
				timingText.setVisibility(View.VISIBLE);
				buyButton.setText("立即购买");
				buyButton.setVisibility(View.VISIBLE);
				buyButton.setEnabled(true);
				timerHandler.removeMessages(0);
				Message message3 = timerHandler.obtainMessage(0);
				timerHandler.sendMessageDelayed(message3, 1000);
			}
			else{
				timingText.setVisibility(View.GONE);
				buyButton.setVisibility(View.VISIBLE);
				buyButton.setText("已经结束");
				buyButton.setEnabled(false);
			}
		}
		// Exact values "1" and "2" set the tag text straight from the preference map; bindDetail
		// then repeats the check with substring matches and default texts.
		loadTagTexts();
		supportYes = (TextView) findViewById(R.id.support_yes);
		if ("1".equals(detail.getSupportTags())) {
			String support = (String) tagTexts.get("1");
			supportYes.setText(support);

			supportYes.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.icon_informationtag_tuikuan_1),
					null, null, null);// 随时退
		} else {
			if ("2".equals(detail.getSupportTags())) {
				String support = (String) tagTexts.get("2");
				supportYes.setText(support);
				supportYes.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.icon_informationtag_tuikuan_0),
						null, null, null);
			}
		}
	}

	public static String getCity(WXEntryActivity context) {
		return context.city;
	}

	/**
	 * Switches to the web detail area with its progress bar and starts SubmitTask with flag false.
	 */
	private void showWebLoading() {
		secondWebView.setVisibility(View.GONE);
		moreRefBar.setVisibility(View.VISIBLE);
		secondScroll.setVisibility(View.GONE);
		firstWebContainer.setVisibility(View.VISIBLE);
		secondWebView.setVisibility(View.GONE);
		errorWebText.setVisibility(View.GONE);
		loadDetailAsync(false);
	}

	public static FrameLayout getFirstWebContainer(WXEntryActivity context) {
		return context.firstWebContainer;
	}

	/**
	 * Unlike showWebLoading, it leaves secondScroll as it is and starts DelayedCheckTask;
	 * postInvalidate asks for a redraw and can be called from any thread.
	 */
	private void reloadWeb() {
		firstWebContainer.setVisibility(View.VISIBLE);
		firstWebContainer.postInvalidate();
		moreRefBar.setVisibility(View.VISIBLE);
		secondWebView.setVisibility(View.GONE);
		errorWebText.setVisibility(View.GONE);
		Message message = new Message();
		new Thread(new DelayedCheckTask(this, message)).start();
	}

	public static MyScroll getSecondScroll(WXEntryActivity context) {
		return context.secondScroll;
	}

	/**
	 * Binds up to three thumbnails. Each one needs a non-empty URL before it loads and gets its
	 * click listener, so a slot with an empty URL stays as it was.
	 */
	private void bindThumbs() {
		if (thumbs != null && thumbs.size() > 0) {
			// The same imageHidden and mobile-connection rule as the main image hides the whole
			// strip.
			if(imageHidden && AppUtils.isMobileConnected(this)){
				smallImages.setVisibility(View.GONE);
			}
			else{
				smallImages.setVisibility(View.VISIBLE);
				String url0 = ((Thumimg) thumbs.get(0)).getUrl();
				if (url0 != null && !"".equals(url0)) {
					smallImg0.setUrlAndLoad(url0);
					smallImg0.setOnClickListener(new FirstThumbClickListener(this));
				}
				if (thumbs.size() > 1) {
					String url1 = ((Thumimg) thumbs.get(1)).getUrl();
					if (url1 != null && !"".equals(url1)) {
						smallImg1.setUrlAndLoad(url1);
						smallImg1.setOnClickListener(new SecondThumbClickListener(this));
					}
				}
				if (thumbs.size() > 2) {
					String url2 = ((Thumimg) thumbs.get(2)).getUrl();
					if (url2 != null && !"".equals(url2)) {
						smallImg2.setUrlAndLoad(url2);
						smallImg2.setOnClickListener(new ThirdThumbClickListener(this));
					}
				}
			}
		} else {
			smallImages.setVisibility(View.GONE);
		}
	}

	public static LinearLayout getLoadingLayout(WXEntryActivity context) {
		return context.loadingLayout;
	}

	public static ShareDialog getShareDialog(WXEntryActivity context) {
		return context.shareDialog;
	}

	public static void bindDetail(WXEntryActivity context) {
		context.bindDetail();
	}

	public static LinearLayout getDetailLayout(WXEntryActivity context) {
		return context.detailLayout;
	}

	public static TextView getReloadingText(WXEntryActivity context) {
		return context.reloadingText;
	}

	public static ImageView getCollectButton(WXEntryActivity context) {
		return context.collectButton;
	}

	public static ProgressBar getCollectBar(WXEntryActivity context) {
		return context.collectBar;
	}

	public static Handler getActionHandler(WXEntryActivity context) {
		return context.actionHandler;
	}

	public static String getDetailId(WXEntryActivity context) {
		return context.detailId;
	}

	public static double getLatitude(WXEntryActivity context) {
		return context.latitude;
	}

	public static double getLongitude(WXEntryActivity context) {
		return context.longitude;
	}

	public static void reloadWeb(WXEntryActivity context) {
		context.reloadWeb();
	}

	public static SharedPreferences getPrefs(WXEntryActivity context) {
		return context.prefs;
	}

	public static void startCollectRequest(WXEntryActivity context) {
		context.startCollectRequest();
	}

	public static void showWebLoading(WXEntryActivity context) {
		context.showWebLoading();
	}

	public static Handler getMainHandler(WXEntryActivity context) {
		return context.mainHandler;
	}

	public Vendor vendor;// 商家
	List priceItems;

	/**
	 * Handler for web-loading messages; helper classes reach it through getMainHandler.
	 */
	private Handler mainHandler = new WebLoadHandler(this);
	  /**
	   * Single Toast created lazily by showToast and reused afterwards.
	   */
	  private Toast toast;

	  /**
	   * One Toast is reused, so rapid calls replace the text instead of queueing.
	   */
	  public void showToast(String paramString)
	  {
	    if (this.toast == null)
	      this.toast = Toast.makeText(this, paramString, Toast.LENGTH_SHORT);
	    else
	    {
	      this.toast.setText(paramString);
	      // Duration 0 is Toast.LENGTH_SHORT, the same length used when the toast was first
	      // created.
	      this.toast.setDuration(0);
	    }
	    this.toast.show();
	  }

	  @Override
	  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
	  {
	    super.onActivityResult(paramInt1, paramInt2, paramIntent);
	    // Results are first passed to the share dialog's sign-in handlers; the tencent handler is
	    // cleared after one use so a later result is not passed to it again.
	    if (this.shareDialog.sinaAuth != null)
	    {
	      AppConstants.log("lkf", "mSsoHandler");
	      this.shareDialog.sinaAuth.authorizeCallBack(paramInt1, paramInt2, paramIntent);
	    }
	    if (this.shareDialog.tencent != null)
	    {
	      this.shareDialog.tencent.onActivityResult(paramInt1, paramInt2, paramIntent);
	      this.shareDialog.tencent = null;
	    }
	    // Result code 50001 triggers the favorite flow: if the deal is not yet a favorite the
	    // collect request starts, otherwise message 500001 goes to actionHandler.
	    if (paramInt2 == 50001)
	    {
	      if (!this.detail.updateFavorite())
	      {
	        startCollectRequest();
	        return;
	      }
	      Message localMessage = new Message();
	      localMessage.what = 500001;
	      this.actionHandler.sendMessage(localMessage);
	    }
	  }

	  @Override
	  public void onClick(View paramView)
	  {
	    // Clicks within one second of the last accepted one are dropped; Math.abs also lets a
	    // click through if the clock moved back by more than a second.
	    if (Math.abs(System.currentTimeMillis() - this.lastClickTime) > 1000L)
	    {
	      this.lastClickTime = System.currentTimeMillis();
	      // A main-image load still in progress is cancelled before the purchase flow starts.
	      if (this.mainImage.isLoading())
	        this.mainImage.cancelLoad();
	      if ("1".equals(this.detail.getStatus()))
	      {
	        // A stored login flag sends message 2 to actionHandler; without it the login screen
	        // opens with enter=buy.
	        if (this.prefs.getBoolean(AppConstants.weatherLoginKey, false))
	        {
	          Message localMessage = new Message();
	          localMessage.what = 2;
	          this.actionHandler.sendMessage(localMessage);
	        }
	        else
	        {
	          AppConstants.hasNewMessages = false;
	          Intent localIntent = new Intent(this, LoginRegActivity.class);
	          localIntent.putExtra("enter", "buy");
	          startActivity(localIntent);
	        }
	      }
	      else
	      {
	        AppUtils.showToast(this, "不能购买");
	      }
	    }
	  }

	  @Override
	  public boolean onContextItemSelected(MenuItem paramMenuItem)
	  {
	    AppConstants.log("lkf1", paramMenuItem.getItemId()+"");
	    // When vendor is null, shareText keeps its previous value.
	    if (this.vendor != null)
	      this.shareText = (this.vendor.getName() + this.vendor.getAddress() + this.vendor.getPhone());
	    switch (paramMenuItem.getItemId())
	    {
	    // Item 0 copies the vendor text to the clipboard; item 1 opens an SMS composer with it as
	    // the body.
	    case 0:
	      ((ClipboardManager)getSystemService("clipboard")).setText(this.shareText);
	      showToast("已复制到剪切板");
	      break;
	    case 1:
	      Intent localIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
	      localIntent.putExtra("sms_body", this.shareText);
	      startActivity(localIntent);
	      break;
	    default:
	      break;
	    }
	    return super.onContextItemSelected(paramMenuItem);
	  }

	  @Override
	  protected void onCreate(Bundle paramBundle)
	  {
	    super.onCreate(paramBundle);
	    setContentView(R.layout.first_detail_new);
	    // Raises the calling thread, the main thread here, to nice value -19; lower values are
	    // scheduled more urgently.
	    Process.setThreadPriority(-19);
	    Display localDisplay = getWindowManager().getDefaultDisplay();
	    this.screenWidth = localDisplay.getWidth();
	    this.imageHeight = (int)(0.6D * this.screenWidth);
	    this.pvType = getIntent().getIntExtra("pv_type", 0);
	    this.fromType = getIntent().getIntExtra("from", -1);
	    // Each receiver registered here is unregistered in onDestroy; the calls must stay paired,
	    // because unregistering a receiver that was never registered throws.
	    IntentFilter localIntentFilter1 = new IntentFilter("com.wwt.hotel.10002");
	    registerReceiver(this.payReceiver, localIntentFilter1);
	    IntentFilter localIntentFilter2 = new IntentFilter("com.wwt.hotel.alipayclose");
	    registerReceiver(this.alipayCloseReceiver, localIntentFilter2);
	    IntentFilter localIntentFilter3 = new IntentFilter("com.wwt.hotel.categorychanged");
	    registerReceiver(this.categoryChangedReceiver, localIntentFilter3);
	    Intent localIntent = getIntent();
	    this.prefs = getBaseContext().getSharedPreferences("wowoPrefs", 0);
	    // The extra holds [longitude, latitude]. Without a two-element array the saved "lon,lat"
	    // string is parsed, so "116.4,39.9" gives longitude 116.4 and latitude 39.9.
	    double[] arrayOfDouble = localIntent.getDoubleArrayExtra("double_lon_lat");
	    if ((arrayOfDouble != null) && (arrayOfDouble.length == 2))
	    {
	      this.longitude = arrayOfDouble[0];
	      this.latitude = arrayOfDouble[1];
	    }
	    else
	    {
	      String lonLat = this.prefs.getString("lon_lat", "");
	      if (!TextUtils.isEmpty(lonLat))
	      {
	        String[] parts = lonLat.split(",");
	        this.longitude = Double.parseDouble(parts[0]);
	        this.latitude = Double.parseDouble(parts[1]);
	      }
	    }
	    // The WeChat API is registered and the launching intent handed to it, so a WeChat response
	    // that arrives through this activity reaches onResp.
	    this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	    this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
	    this.wxApi.handleIntent(getIntent(), this);
	    this.firstScroll = ((MyScroll)findViewById(R.id.contentview));
	    FrameLayout temp = (FrameLayout)LayoutInflater.from(this).inflate(R.layout.scroll_content_new, null);
	    this.firstScroll.addContentView(temp);
	    this.firstWebContainer = ((FrameLayout)findViewById(R.id.first_webview));
	    this.secondDetailContent = ((LinearLayout)LayoutInflater.from(this).inflate(R.layout.second_detail_content, null));
	    this.secondScroll = ((MyScroll)findViewById(R.id.sencod_detail_view));
	    this.secondScroll.addContentView(this.secondDetailContent);
	    this.errorLayout = ((LinearLayout)getLayoutInflater().inflate(R.layout.second_detail_erro, null));
	    this.moreRefBar = ((ProgressBar)findViewById(R.id.more_ref));
	    this.errorText = ((TextView)this.errorLayout.findViewById(R.id.erro));
	    // Pulling either scroll to refresh hands control to its own listener class, one for the
	    // first detail and one for the second.
	    this.firstScroll.setRefreshListener(new DataLoader(this));
	    this.secondScroll.setRefreshListener(new LoadingListener(this));
	    this.arrowDrawable = getResources().getDrawable(R.drawable.rightarrow);
	    // setCompoundDrawables draws with the drawable's current bounds, so they are set here once
	    // before bindDetail uses the arrow.
	    this.arrowDrawable.setBounds(0, 0, this.arrowDrawable.getIntrinsicWidth(), this.arrowDrawable.getIntrinsicHeight());
	    this.titleText = ((TextView)findViewById(R.id.title));
	    this.commentSection = ((LinearLayout)findViewById(R.id.tc_view));
	    this.tcList = ((LinearLayoutForListView)findViewById(R.id.tc_list));
	    this.commentScore = ((TextView)findViewById(R.id.comment_score));
	    this.commentCount = ((TextView)findViewById(R.id.comment_count));
	    this.commentRating = ((RatingBar)findViewById(R.id.comment_ratingbar));
	    this.commentDetail = ((LinearLayout)findViewById(R.id.comment_detail));
	    this.commentDetailLine = findViewById(R.id.comment_detail_line);
	    this.commentList = ((LinearLayoutForListView)findViewById(R.id.comment_list));
	    this.commentRatingList = ((RatingBar)findViewById(R.id.comment_ratingbar_list));
	    this.commentCountList = ((TextView)findViewById(R.id.comment_count_list));
	    this.commentScoreList = ((TextView)findViewById(R.id.comment_score_list));
	    this.commentListLine = findViewById(R.id.comment_list_line);
	    this.commentViewList = ((LinearLayout)findViewById(R.id.comment_view_list));
	    this.showCommentList = ((LinearLayout)findViewById(R.id.show_comment_list));
	    if (localIntent != null)
	    {
	      this.detail = ((GroupBuyDetail)localIntent.getParcelableExtra("info"));
	      this.city = localIntent.getStringExtra("city");
	    }
	    // The remaining views, the share dialog and the first bind are set up only when a detail
	    // parcel arrived; without one those fields stay null.
	    if (this.detail != null)
	    {
	      this.detailId = this.detail.getGroupBuyId();
	      this.shareDialog = new ShareDialog(this, this.detail, this.wxApi, this.shareListener);
	      this.collectBar = ((ProgressBar)findViewById(R.id.collect_bar));
	      // A page view is recorded only when no list position was passed and pvType is at least
	      // 1.
	      if ((getIntent().getIntExtra("list_position", -1) < 0) && (this.pvType >= 1))
	        AppUtils.recordPageView(this, this.detail.getGroupBuyId(), this.pvType);
	      this.mainImage = ((AsyncImageView)findViewById(R.id.img));
	      this.mainImage.setPlaceholderType(2);
	      FrameLayout.LayoutParams lParams=new FrameLayout.LayoutParams(this.screenWidth,this.imageHeight);
	      this.mainImage.setLayoutParams(lParams);
	      this.infoText = ((TextView)findViewById(R.id.info));
	      this.moreInfoButton = ((LinearLayout)findViewById(R.id.infoButton));
	      this.moreInfoText = ((TextView)findViewById(R.id.show_net));
	      this.shopCount = ((TextView)findViewById(R.id.shop_count));
	      this.imageUrl = this.detail.getUrl();
	      this.secondWebView = ((WebView)findViewById(R.id.sencod_detail_webview));
	      this.secondWebView.getSettings().setJavaScriptEnabled(true);
	      // The detail page always comes from the network.
	      this.secondWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	      this.secondWebView.setWebViewClient(new WebViewHandler(this));
	      this.errorWebText = ((TextView)findViewById(R.id.erro_web));
	      this.errorWebText.setOnClickListener(new WXEntryRefreshClickListener(this));
	      this.noReserveImage = ((ImageView)findViewById(R.id.img_noreserve));
	      this.imgFrame = ((FrameLayout)findViewById(R.id.img_frame));
	      this.onlyIdProgress = ((ProgressBar)findViewById(R.id.only_id_progress));
	      this.onlyIdProgressLayout = ((LinearLayout)findViewById(R.id.only_id_progress_lay));
	      // The placeholder progress fills the screen width and the screen height minus 80dp.
	      this.onlyIdProgressLayout.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth, localDisplay.getHeight() - AppUtils.dp2px(80.0F)));
	      this.onlyIdProgressText = ((TextView)findViewById(R.id.only_id_progress_text));
	      this.buttonLayout = ((LinearLayout)findViewById(R.id.button_lay));
	      this.firstDetailView = ((LinearLayout)findViewById(R.id.first_detailview));
	      this.noReserveBadge = ((ImageView)findViewById(R.id.noimg_noreserve));
	      this.shopLayout = ((LinearLayout)findViewById(R.id.show_shop));
	      this.shopLine = findViewById(R.id.show_shop_line);
	      this.timingText = ((TextView)findViewById(R.id.timing));
	      this.buyButton = ((Button)findViewById(R.id.buy));
	      this.newPrice = ((TextView)findViewById(R.id.newprice));
	      this.couponPrice = ((TextView)findViewById(R.id.newprice2));
	      this.oldPrice = ((TextView)findViewById(R.id.oldprice));
	      // This strikes through the old price. setFlags replaces every other paint flag on this
	      // view.
	      this.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	      this.valueText = ((TextView)findViewById(R.id.oldprice2));
	      this.purchaseCount = ((TextView)findViewById(R.id.purchase));
	      this.vendorAddress = ((TextView)findViewById(R.id.near_detail));
	      this.vendorName = ((TextView)findViewById(R.id.near_name));
	      this.vendorPhone = ((TextView)findViewById(R.id.near_num));
	      this.vendorHours = ((TextView)findViewById(R.id.near_time));
	      this.callButton = ((ImageView)findViewById(R.id.near_call));
	      this.detailLayout = ((LinearLayout)findViewById(R.id.detail_lay));
	      this.loadingLayout = ((LinearLayout)findViewById(R.id.loading_detail));
	      this.loadingBar = ((ProgressBar)findViewById(R.id.loading_bar));
	      this.reloadingText = ((TextView)findViewById(R.id.reloading));
	      this.vendorLayout = ((LinearLayout)findViewById(R.id.click_near_lay));
	      this.shareButton = ((ImageView)findViewById(R.id.share));
	      this.collectButton = ((ImageView)findViewById(R.id.collect));
	      this.shareDialog.setCanceledOnTouchOutside(true);
	      this.shareButton.setOnClickListener(new ShowDialogClickListener(this));
	      this.collectButton.setOnClickListener(new CollectClickListener(this));
	      this.buyButton.setOnClickListener(this);
	      this.tcContent = ((TextView)findViewById(R.id.tc_content));
	      this.tcContentLine = findViewById(R.id.tc_content_line);
	      this.warningView = ((LinearLayout)findViewById(R.id.warning_view));
	      this.warningText = ((TextView)findViewById(R.id.warning));
	      this.priceList = ((LinearLayout)findViewById(R.id.price_list));
	      this.priceLayout = ((LinearLayout)findViewById(R.id.price_lay));
	      this.smallImages = ((LinearLayout)findViewById(R.id.small_imgs));
	      this.smallImg0 = ((AsyncImageView)findViewById(R.id.small_img0));
	      this.smallImg1 = ((AsyncImageView)findViewById(R.id.small_img1));
	      this.smallImg2 = ((AsyncImageView)findViewById(R.id.small_img2));
	      this.backButton = ((ImageView)findViewById(R.id.back));
	      this.backButton.setOnClickListener(new BackKeyClickListener(this));
	      // bindHeader fills what the parcel already holds; startLoading then fetches the rest on
	      // a background thread.
	      bindHeader();
	      startLoading();
	    }
	  }

	  @Override
	  protected void onDestroy()
	  {
	    unregisterReceiver(this.payReceiver);
	    unregisterReceiver(this.alipayCloseReceiver);
	    unregisterReceiver(this.categoryChangedReceiver);
	    super.onDestroy();
	  }

	  @Override
	  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	  {
	    
	    // Back records a page view, starts the tab main screen if the application says it has not
	    // started, then either collapses the web detail or closes the page.
	    if (paramInt == KeyEvent.KEYCODE_BACK)
	    {
	      AppUtils.recordPageView(this, "", 24);
	      if (!((WoContext)getApplication()).tabMainStarted)
	      {
	        Intent localIntent = new Intent(this, TabMainActivity.class);
	        localIntent.putExtra("pv_type", 72);
	        // An instance already on top is reused.
	        localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startActivity(localIntent);
	      }
	      // A visible web detail is collapsed first and the key consumed, so back returns to the
	      // first scroll before it closes the page.
	      if (this.firstWebContainer.getVisibility() == View.VISIBLE)
	      {
	        this.firstWebContainer.setVisibility(View.GONE);
	        this.firstScroll.setVisibility(View.VISIBLE);
	        this.secondDetailContent.removeAllViews();
	        return true;
	      }
	      // Only callers with from=1 get a result: 101 when the deal is a favorite, 100 when not.
	      if (this.fromType == 1)
	      {
	        if (this.detail.updateFavorite())
	          setResult(101);
	        else
	          setResult(100);
	      }
	      finish();
	      return true;
	    }
	    return super.onKeyDown(paramInt, paramKeyEvent);
	  }

	  @Override
	  public void onReq(BaseReq paramBaseReq)
	  {
	  }

	  @Override
	  public void onResp(BaseResp paramBaseResp)
	  {
	     int result = 0;
	    AppConstants.log("lkf11", result+"");
	    // errCode values follow the WeChat SDK: 0 success, -2 user cancel, -4 auth denied; any
	    // other code maps to the unknown text.
	    switch (paramBaseResp.errCode)
	    {
	    case -4:
	      result = R.string.errcode_deny;
	      AppConstants.log("lkf11", "errcode_deny" + result);
	      break;
	    case -2:
	      result = R.string.errcode_cancel;
	      AppConstants.log("lkf11", "errcode_cancel" + result);
	      break;
	    case 0:
	      result = R.string.errcode_success;
	      AppConstants.log("lkf11", "errcode_success" + result);
	      break;
	    default:
	      result = R.string.errcode_unknown;
	      AppConstants.log("lkf11", "errcode_unknown" + result);
	      break;
	    }

	    // The activity finishes after every response, whatever the code.
	    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	    finish();
	  }

	  @Override
	  protected void onResume()
	  {
	    super.onResume();
	    // smallImages is set only when onCreate had a detail; rebinding on every resume applies
	    // the mobile-connection check again.
	    if (this.smallImages != null)
	      bindThumbs();
	  }
}
