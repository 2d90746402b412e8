/*
 * Shows one purchased coupon, a Certificate taken from the "certificate" intent extra, with its
 * purchase time, state, deadline, order id, code and vendor list. onCreate registers a receiver
 * for the "com.wwt.hotel.alipayclose" broadcast, builds the views, fills them from the certificate
 * and adds the inflated detail panel to the main layout. onDestroy unregisters that receiver. The
 * buy-again, goods, vendor and SMS share listeners are given this activity and reach its
 * certificate, pending id, preferences and ApiClient through the static accessors.
 */
package com.elreza.mywowo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.entity.Certificate;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CouponsBuyClickListener;
import unnamed.CouponsDetailCloseListener;
import unnamed.CouponsDetailCloseReceiver;
import unnamed.CouponsGoodsClickListener;
import unnamed.CouponsSmsShareListener;
import unnamed.CouponsVendorClickListener;
import unnamed.ImageLoader;
import unnamed.VendorDao;

public class WoWoCouponsDetailActivity extends BaseActivity {
	/**
	 * Created along with the activity and registered in onCreate; onDestroy unregisters it, so the
	 * two calls stay paired.
	 */
	private BroadcastReceiver alipayReceiver = new CouponsDetailCloseReceiver(this);
	private LinearLayout dcodeLayout;
	private ApiClient manager;
	private LinearLayout codeLayout;
	private LinearLayout noDcodeLayout;
	private LinearLayout shopLayout;
	private LinearLayout detailView;
	private LinearLayout vendorsLayout;
	private LinearLayout mainLayout;
	private LinearLayout imageLayout;
	private ImageView smallImage;
	private ImageView closeButton;
	private ImageView arrowView;
	private ImageView couponImage;
	private TextView dcostNumberView;
	private TextView nocostNumberView;
	private TextView orderIdView;
	private TextView buyTimeView;
	private TextView closeTimeView;
	private TextView stateView;
	private TextView stateWordView;
	private TextView telephoneView;
	private String pendingId;
	private String checkFlag;
	private View divider;
	/**
	 * Vendor entries, taken from the certificate's group-buy detail or, when that is empty, from
	 * VendorDao.
	 */
	private List shops;
	private Button buyAgainButton;
	private SharedPreferences wowoPrefs;
	private Button sendMessageButton;
	private Certificate certificate;
	private Intent intent;
	private Button shopButton;

	/**
	 * Most views come from detailView, which is inflated without a parent and stays off screen
	 * until onCreate adds it to mainLayout. closeButton, mainLayout and imageLayout are looked up
	 * in the activity's own layout, so setContentView must run first.
	 */
	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.closeiv);
		detailView = (LinearLayout) View.inflate(this,R.layout.wowocouponsdetail, null);
		telephoneView = (TextView) detailView.findViewById(R.id.telephone);
		dcodeLayout = (LinearLayout) detailView.findViewById(R.id.dcodelayout);
		noDcodeLayout = (LinearLayout) detailView.findViewById(R.id.nodcodelayout);
		couponImage = (ImageView) detailView.findViewById(R.id.imageview);
		dcostNumberView = (TextView) detailView.findViewById(R.id.dcostnumber);
		nocostNumberView = (TextView) detailView.findViewById(R.id.nocostnumber);
		mainLayout = (LinearLayout) findViewById(R.id.main);
		codeLayout = (LinearLayout) detailView.findViewById(R.id.codelayout);
		orderIdView = (TextView) detailView.findViewById(R.id.couponsorderid);
		buyAgainButton = (Button) detailView.findViewById(R.id.buyagain);
		sendMessageButton = (Button) detailView.findViewById(R.id.sendmessage);
		closeTimeView = (TextView) detailView.findViewById(R.id.couponsclosetime);
		buyTimeView = (TextView) detailView.findViewById(R.id.couponsbuytime);
		shopButton = (Button) detailView.findViewById(R.id.shopButton);
		shopLayout = (LinearLayout) detailView.findViewById(R.id.shopLay);
		vendorsLayout = (LinearLayout) detailView.findViewById(R.id.vendorslayout);
		divider = detailView.findViewById(R.id.view1);
		wowoPrefs = this.getBaseContext().getSharedPreferences("wowoPrefs", 0);
		imageLayout = (LinearLayout) findViewById(R.id.layout_imageview);
	}
	/**
	 * Built in a field initializer when the activity is constructed, before onCreate; it is
	 * attached only when the can-buy flag is "1".
	 */
	View.OnClickListener buyAgainListener = new CouponsBuyClickListener(this);
	public static Certificate getCertificate(WoWoCouponsDetailActivity activity){
		return activity.certificate;
	}
	/**
	 * Tapping the goods layout goes to a listener holding this certificate. The arrow is hidden
	 * when the group-buy id is null or blank, e.g. "  " trims to "" and hides it.
	 */
	private void bindCertificate(Certificate certificate) {
		((LinearLayout)findViewById(R.id.layout)).setOnClickListener(new CouponsGoodsClickListener(this,certificate));
		arrowView = (ImageView)findViewById(R.id.arrow);
		if(certificate.getGroupBuyDetail().getGroupBuyId() == null || certificate.getGroupBuyDetail().getGroupBuyId().trim().equals(""))
			arrowView.setVisibility(View.GONE);
		TextView contentView = (TextView) findViewById(R.id.couponscontent);
		// On a mobile connection with imageHidden set, the thumbnail row is hidden; otherwise it
		// is shown, and the image URL is put in the view's tag before ImageLoader.display is
		// called with that view.
		if (AppUtils.isMobileConnected(this) && imageHidden) {
			imageLayout.setVisibility(View.GONE);
		} else {
			imageLayout.setVisibility(View.VISIBLE);
			smallImage = (ImageView) findViewById(R.id.couponssmallimg);
			if(certificate.getGroupBuyDetail().getImageUrl() != null && !"".trim().equals(certificate.getGroupBuyDetail().getImageUrl())){
				smallImage.setTag(certificate.getGroupBuyDetail().getImageUrl());
				try {
					ImageLoader.getInstance().display(this,".coupons", smallImage,null);
				} catch (Exception e) {
					smallImage.setImageResource(R.drawable.defaultpic_bg);
				}
			}
		}
		contentView.setText(AppUtils.normalizeBrackets(AppUtils
				.toHalfWidth(certificate.getGroupBuyDetail().getSubTitle())));
	}

	/**
	 * Assigns the field and returns the new value, so a caller can set it and use it in one
	 * expression.
	 */
	public static String setPendingId(WoWoCouponsDetailActivity activity,String pendingId){
		return activity.pendingId = pendingId;
	}
	public static String getPendingId(WoWoCouponsDetailActivity activity){		
		return activity.pendingId;
	}

	public static SharedPreferences getPrefs(WoWoCouponsDetailActivity activity){
		return activity.prefs;
	}
	public static ApiClient setManager(WoWoCouponsDetailActivity activity,ApiClient manager){
		return activity.manager = manager;
	}
	public static ApiClient getManager(WoWoCouponsDetailActivity activity){
		return activity.manager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.couponsdetail);
		IntentFilter IntentFilter = new IntentFilter("com.wwt.hotel.alipayclose");
		registerReceiver(alipayReceiver, IntentFilter);
		initViews();
		closeButton.setOnClickListener(new CouponsDetailCloseListener(this));
		intent = getIntent();
		manager = ApiClient.getInstance();
		// Only the first element of the parcelable list is used, so the extra must hold at least
		// one item.
		certificate = (Certificate) intent.getParcelableArrayListExtra("certificate").get(0);
		buyTimeView.setText(certificate.getPayTime());
		stateView = (TextView) findViewById(R.id.state);
		stateWordView = (TextView) findViewById(R.id.stateword);
		stateView.setText(certificate.getDesc());
		// The state is trimmed before the compare, so " 2" matches too; both state text views
		// always get the same color.
		if(certificate.getState().trim().equals("2")){
			stateView.setTextColor(Color.parseColor("#008be8"));
			stateWordView.setTextColor(Color.parseColor("#008be8"));
		}else{
			stateView.setTextColor(Color.parseColor("#393939"));
			stateWordView.setTextColor(Color.parseColor("#393939"));
		}
		closeTimeView.setText(certificate.getDeadline());
		// A null flag or any value other than "1" leaves the buy-again button as the layout
		// declares it, with no listener.
		checkFlag = certificate.getGroupBuyDetail().getCanBuy();
		if (checkFlag != null && checkFlag.trim().equals("1")) 
		{
			buyAgainButton.setVisibility(View.VISIBLE);
			buyAgainButton.setOnClickListener(buyAgainListener);
		}
		orderIdView.setText(certificate.getOrderId());
		bindCertificate(certificate);
		// When a dcode is present, the code image is shown as a square half the screen width; for
		// example, a 1080 px wide display gives 540 x 540. The getQrCode text then goes into the
		// dcode panel. Otherwise only that text is shown, in the no-dcode panel. Either branch
		// adds detailView exactly once.
		if (certificate.getDCode() != null && !"".trim().equals(certificate.getDCode())) 
		{
			mainLayout.addView(detailView);
			couponImage.setTag(certificate.getDCode());
			int width = this.getWindowManager().getDefaultDisplay().getWidth()/2;
    		couponImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    		couponImage.setLayoutParams(new LinearLayout.LayoutParams(width,width));
			try {
				ImageLoader.getInstance().display(this,".coupons", couponImage,null);
			} catch (Exception e) {
				couponImage.setImageResource(R.drawable.defaultpic_bg);
			}
			dcostNumberView.setText(certificate.getQrCode());
			dcodeLayout.setVisibility(View.VISIBLE);
			noDcodeLayout.setVisibility(View.GONE);
		} 
		else
		{	
			mainLayout.addView(detailView);
			nocostNumberView.setText(certificate.getQrCode());
			dcodeLayout.setVisibility(View.GONE);
			noDcodeLayout.setVisibility(View.VISIBLE);
		}
		// When the certificate carries no vendors, VendorDao is queried with column "id" equal to
		// the certificate id. The result is stored back on the certificate, so later readers of it
		// get the same list.
		shops = certificate.getGroupBuyDetail().getOtherDetails();
		if(shops == null || shops.size() == 0){
			shops = VendorDao.getInstance().queryWhere(new String[]{"id"}, new String[]{certificate.getId()});
			certificate.getGroupBuyDetail().setOtherDetails(shops);
		}
		// The vendor section appears only with at least one shop. The label puts the count after
		// the text in a second color, e.g. 3 shops end in "(3)". The vendor listener below is set
		// even when the section stays hidden.
		if(shops.size()>0)
		{
			shopButton.setText(Html.fromHtml("<font color=\"#000000\">查看商户信息</font><font color=\"#969696\">("+shops.size()+")</font>"));
			shopLayout.setVisibility(View.VISIBLE);
		}
		shopButton.setOnClickListener(new CouponsVendorClickListener(this));
		sendMessageButton.setOnClickListener(new CouponsSmsShareListener(this));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(alipayReceiver);
	}

}
