/*
 * Shows one order taken from the "passorder" intent extra: goods summary, thumbnail, count, price,
 * state, time and delivery info, plus buttons to pay, buy again, cancel, modify or ask for a
 * refund. onCreate registers three receivers, for "com.wwt.hotel.10002",
 * "com.wwt.hotel.alipayclose" and "refund", which onDestroy unregisters. It then reads the order,
 * binds the views and picks the buttons from the order state and can-buy flag. Listeners and
 * receivers are built with this activity and reach its order, views, preferences, pending id and
 * ApiClient through the static accessors.
 */
package com.elreza.mywowo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.entity.Order;
import com.wwt.hotel.R;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CancelOrderListener;
import unnamed.ImageLoader;
import unnamed.OrderBuyClickListener;
import unnamed.OrderBuyNowClickListener;
import unnamed.OrderCloseClickListener;
import unnamed.OrderCloseStateReceiver;
import unnamed.OrderFinishReceiver;
import unnamed.OrderGoodsClickListener;
import unnamed.OrderRebuyClickListener;
import unnamed.OrderRefundClickListener;
import unnamed.OrderRefundingReceiver;

public class WoWoOrderDetailActivity extends BaseActivity {
	/**
	 * All three receivers are created with the activity and registered only in onCreate; each must
	 * be unregistered in onDestroy.
	 */
	private BroadcastReceiver refundReceiver = new OrderRefundingReceiver(this);
	private BroadcastReceiver alipayReceiver = new OrderCloseStateReceiver(this);
	private BroadcastReceiver paySuccessReceiver = new OrderFinishReceiver(this);
	private ApiClient manager;
	private Context context;
	private Button payButton;
	private Button cancelButton;
	private Button modifyButton;
	private TextView refundView;
	private Order order;
	private LinearLayout detailLayout;
	private LinearLayout imageLayout;
	private ImageView closeButton;
	private ImageView smallImage;
	private ImageView arrowView;
	private TextView contentView;
	private TextView orderIdView;
	private TextView sumView;
	private TextView costView;
	private TextView stateView;
	private TextView timeView;
	private TextView stateTextView;
	private String buyAgainFlag;
	private SharedPreferences wowoPrefs;
	private String pendingId;
	public static TextView getStateView(WoWoOrderDetailActivity activity){
		return activity.stateView;
	}
	public static String setPendingId(WoWoOrderDetailActivity activity,String pendingId){
		return activity.pendingId = pendingId;
	}
	public static ApiClient setManager(WoWoOrderDetailActivity activity,ApiClient manager){
		return activity.manager = manager;
	}
	/**
	 * The order must already be set, because showDelivery reads its delivery time and address;
	 * that is why onCreate reads the intent extra before calling initViews.
	 */
	private void initViews(){
		refundView = (TextView)findViewById(R.id.refund);
		refundView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		refundView.getPaint().setAntiAlias(true);//抗锯齿
		closeButton = (ImageView) findViewById(R.id.closeiv);
		detailLayout = (LinearLayout) findViewById(R.id.myorderdetail);
		contentView = (TextView)findViewById(R.id.ordercontent);
		orderIdView = (TextView)findViewById(R.id.orderid);
		sumView = (TextView)findViewById(R.id.sum);
		costView = (TextView)findViewById(R.id.cost);
		stateView = (TextView)findViewById(R.id.state);
		payButton = (Button) findViewById(R.id.payrightnow);
		stateTextView = (TextView)findViewById(R.id.statetext);
		arrowView = (ImageView)findViewById(R.id.arrow);
		cancelButton = (Button) findViewById(R.id.cancelorder);
		smallImage	= (ImageView)findViewById(R.id.ordersmallimg);
		// Holds this activity itself so helpers can get it through getContext.
		context = this;
		modifyButton = (Button) findViewById(R.id.modifyorder);
		wowoPrefs = this.getBaseContext().getSharedPreferences("wowoPrefs", 0);
		timeView = (TextView) findViewById(R.id.ordertime);

		showDelivery(order.getDeliveryTime(), order.getDeliveryAddr());

		imageLayout = (LinearLayout) findViewById(R.id.layout_imageview);
	}
	public static TextView getRefundView(WoWoOrderDetailActivity activity){
		return activity.refundView;
	}

	/**
	 * 如果检测到配送时间、地址就显示
	 * @param deliveryTime
	 * @param deliveryAddr
	 */
	private void showDelivery(String deliveryTime, String deliveryAddr) {

		// Both values must be non-empty; if either is missing, the delivery section keeps the
		// visibility the layout gives it.
		if( !TextUtils.isEmpty(deliveryTime) && !TextUtils.isEmpty(deliveryAddr) ){
			LinearLayout layout_delivery = (LinearLayout) findViewById(R.id.layout_delivery);
			TextView time = (TextView) findViewById(R.id.tv_delivery_time);
			time.setText(deliveryTime);
			TextView address = (TextView) findViewById(R.id.tv_delivery_address);
			address.setText(deliveryAddr);
			layout_delivery.setVisibility(View.VISIBLE);
		}
	}


	public static Button getModifyButton(WoWoOrderDetailActivity activity){
		return activity.modifyButton;
	}

	/**
	 * Built in field initializers at construction. cancelListener is attached only for states "1"
	 * and "5"; modifyListener is always attached.
	 */
	View.OnClickListener cancelListener = new CancelOrderListener(this);
	View.OnClickListener modifyListener = new OrderRebuyClickListener(this);
	public static SharedPreferences getPrefs(WoWoOrderDetailActivity activity){
		return activity.wowoPrefs;
	}
	public static Context getContext(WoWoOrderDetailActivity activity){
		return activity.context;
	}
	public static Order getOrder(WoWoOrderDetailActivity activity){
		return activity.order;
	}


	public static String getPendingId(WoWoOrderDetailActivity activity){		
		return activity.pendingId;
	}

	/**
	 * Returns the prefs field inherited from BaseActivity, while getPrefs returns wowoPrefs.
	 */
	public static SharedPreferences getSharedPrefs(WoWoOrderDetailActivity activity){
		return activity.prefs;
	}


	public static ApiClient getManager(WoWoOrderDetailActivity activity){
		return activity.manager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorderdetail);
		IntentFilter IntentFilter = new IntentFilter("com.wwt.hotel.10002");
		registerReceiver(paySuccessReceiver, IntentFilter);
		IntentFilter alipayIntentFilter = new IntentFilter("com.wwt.hotel.alipayclose");
		registerReceiver(alipayReceiver, alipayIntentFilter);
		IntentFilter refundIntentFilter = new IntentFilter("refund");
		registerReceiver(refundReceiver, refundIntentFilter);
		// Only the first element of the "passorder" list is used; it must be read before
		// initViews.
		order = (Order) getIntent().getParcelableArrayListExtra("passorder").get(0);
		initViews();
		closeButton.setOnClickListener(new OrderCloseClickListener(this));
		manager = ApiClient.getInstance();
		// The thumbnail logic runs only when the group-buy detail has an image URL. With the image
		// hidden, the text gets 9 dp left padding instead of 5 dp, so it does not sit against the
		// edge where the image was.
		if(order != null &(order.getGroupBuyDetail().getImageUrl() == null?false:true)){
			if (AppUtils.isMobileConnected(this) && imageHidden) {
				imageLayout.setVisibility(View.GONE);
				contentView.setPadding(AppUtils.dp2px(9.0F), 0, AppUtils.dp2px(5.0F), 0);
			} else {

				imageLayout.setVisibility(View.VISIBLE);
				contentView.setPadding(AppUtils.dp2px(5.0F), 0, AppUtils.dp2px(5.0F), 0);
				smallImage.setTag(order.getGroupBuyDetail().getImageUrl());
				try {
					ImageLoader.getInstance().display(this,".coupons",smallImage,null);
				} catch (Exception e) {
					smallImage.setImageResource(R.drawable.defaultpic_bg);
				}
			}
		}

		// The arrow is hidden when the group-buy id is null or blank after trimming.
		if(order.getGroupBuyDetail().getGroupBuyId() == null || order.getGroupBuyDetail().getGroupBuyId().trim().equals(""))
			arrowView.setVisibility(View.GONE);
		if(order.getGroupBuyDetail().isRefundable())
		{
			refundView.setVisibility(View.VISIBLE);
		}
		else
		{
			refundView.setVisibility(View.GONE);
		}
		// The refund listener is attached even when the link is hidden; a GONE view receives no
		// taps.
		refundView.setOnClickListener(new OrderRefundClickListener(this));
		detailLayout.setOnClickListener(new OrderGoodsClickListener(this));
		modifyButton.setOnClickListener(modifyListener);
		contentView.setText(AppUtils.normalizeBrackets(AppUtils
				.toHalfWidth(order.getGroupBuyDetail().getSubTitle())));
		orderIdView.setText(order.getOrderId());
		sumView.setText(order.getGoodsCount());
		costView.setText(order.getTotalPrice());
		stateView.setText(order.getDesc());
		timeView.setText(order.getOrderTime());
		// After trimming, only states "1" and "5" show the cancel button.
		if(order.getState().trim().equals("1") || order.getState().trim().equals("5"))
		{
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(cancelListener);
		}

		// 订单中显示“立即购买”，再次购买标记 1 : 显示
		if ((order.getState().trim().equals("1") || order.getState().trim()
				.equals("5"))
				&& order.getGroupBuyDetail().getCanBuy().trim().equals("1")) {
			// For those states with can-buy "1", both state texts turn to the highlight color and
			// the pay button appears. The modify button shows only when the order URL is null or
			// blank, so an order URL of "  " still shows it.
			stateTextView.setTextColor(Color.parseColor("#FF4500"));
			stateView.setTextColor(Color.parseColor("#FF4500"));
			payButton.setVisibility(View.VISIBLE);
			if (order.getOrderUrl() != null
					&& !order.getOrderUrl().trim().equals("")) {
				modifyButton.setVisibility(View.GONE);
			} else {
				modifyButton.setVisibility(View.VISIBLE);
			}
			payButton.setOnClickListener(new OrderBuyClickListener(this));
			// 订单中显示“再次购买”
		} else {
			// Reached for states other than "1" and "5", or when the flag is not "1". The check
			// below also needs "1", so buy again only appears for other states with the flag set,
			// e.g. state "3" with flag "1". The pay button is then relabelled with buy_again and
			// given its own listener.
			buyAgainFlag = order.getGroupBuyDetail().getCanBuy();
			if (buyAgainFlag != null && !buyAgainFlag.trim().equals("")
					&& buyAgainFlag.trim().equals("1")) {
				payButton.setVisibility(View.VISIBLE);
				payButton.setText(R.string.buy_again);
				payButton.setOnClickListener(new OrderBuyNowClickListener(this));
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each receiver registered in onCreate is released here, once.
		unregisterReceiver(paySuccessReceiver);
		unregisterReceiver(alipayReceiver);
		unregisterReceiver(refundReceiver);
	}
}
