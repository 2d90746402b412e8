/*
 * Shows the payment-result screen and receives the pay response from the WeChat SDK. onCreate
 * reads the order description, order id, price, message list and order-or-coupons flag from the
 * launching intent into fields. It then fills the views through showPayResult and hands the intent
 * to an IWXAPI, whose onResp turns the result code into a message for PayResultHandler. The public
 * static accessors let other classes read and replace these private fields and call refresh to
 * redraw. Leaving by the back key or the continue-buying button broadcasts
 * com.wwt.hotel.alipayclose before finishing.
 */
package com.elreza.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elreza.BaseActivity;
import com.elreza.my55.WoWoCouponsActivity;
import com.elreza.my55.WoWoOrdersActivity;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.AlipayCloseListener;
import unnamed.AppConstants;
import unnamed.CancelPayListener;
import unnamed.PayCountdownTimer;
import unnamed.PayHelpListener;
import unnamed.PayResultHandler;

/**
 * 支付成功界面
 */
public class WXPayEntryActivity extends BaseActivity implements
		View.OnClickListener, IWXAPIEventHandler {

	/**
	 * Created at the end of onCreate. onNewIntent reuses it to pass later intents to the SDK.
	 */
	private IWXAPI api;

	// 界面需要的内容
	private TextView titleView;
	private TextView orderIdView;
	private TextView moneyView;
	private Button seeCouponsButton;
	private Button buyAheadButton;

	// 从上一个页面传递过来的东西
	private String orderDesc;
	private String orderId;
	private String price;
	private Intent intent;
	/**
	 * Opened in onCreate on the "wowoPrefs" file. onClick writes account_refresh_order here before
	 * it opens the orders screen.
	 */
	private SharedPreferences prefs20;
	// "1" 代表跳转我的券,其他跳转我的订单
	private String orderOrCoupons;

	private Context context;
	/**
	 * 支付提示消息
	 */
	private List payMessages;
	/**
	 * showPayResult casts each element of payMessages to String, so a list given to setPayMessages
	 * must hold only strings.
	 */
	private LinearLayout messageLayout;
	private TextView messageView;
	private ImageButton closeButton;
	/**
	 * Built during field initialisation with this activity, so it exists before onCreate runs.
	 * onResp posts what values 0, 1 or 2 to it.
	 */
	Handler handler = new PayResultHandler(this);
	private ImageView closeImage;

	// 选择支付宝支付
	private boolean toAlipay;
	private Button toAlipayButton;

	// 供外部回调类访问的方法
	public static LinearLayout getMessageLayout(WXPayEntryActivity activity) {
		return activity.messageLayout;
	}

	/**
	 * Like the other setters, it returns the value it stores. The new value reaches the views only
	 * when refresh runs showPayResult again.
	 */
	public static String setOrderOrCoupons(WXPayEntryActivity activity,
			String orderOrCoupons) {
		activity.orderOrCoupons = orderOrCoupons;
		return orderOrCoupons;
	}

	public static List setPayMessages(WXPayEntryActivity activity,
			List payMessages) {
		activity.payMessages = payMessages;
		return payMessages;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Must run after setContentView, because findViewById looks these IDs up in the
		// alipay_success2 layout and would return null without it.
		titleView = (TextView) findViewById(R.id.alipay_back_title);
		orderIdView = (TextView) findViewById(R.id.alipay_back_orderid);
		moneyView = (TextView) findViewById(R.id.alipay_back_sum_money);
		seeCouponsButton = (Button) findViewById(R.id.seecouponslayout);
		buyAheadButton = (Button) findViewById(R.id.buyaheadlayout);
		messageLayout = (LinearLayout) findViewById(R.id.linearlayout);
		messageView = (TextView) findViewById(R.id.messagetextview);
		closeButton = (ImageButton) findViewById(R.id.closebutton);
	}

	/**
	 * Returns null until onCreate has opened the preferences.
	 */
	public static SharedPreferences getPrefs(WXPayEntryActivity activity) {
		return activity.prefs20;
	}

	public static String setOrderDesc(WXPayEntryActivity activity,
			String orderDesc) {
		activity.orderDesc = orderDesc;
		return orderDesc;
	}

	/**
	 * 显示支付结果
	 */
	private void showPayResult() {
		// Needs toAlipayButton and intent from onCreate. It can run again through
		// refresh, and each run replaces the listeners and, if there are messages, starts
		// another countdown.
		AppConstants.log("WXPayEntry", "show");
		// 根据状态设置界面,默认是订单
		if (!TextUtils.isEmpty(orderOrCoupons)
				&& orderOrCoupons.equals("1")) {
			// This uses the same "1" test as onClick, so the label always names the screen the
			// button opens.
			seeCouponsButton.setText("查看窝窝券");
		} else {
			seeCouponsButton.setText("查看订单");
		}

		// 支付宝
		toAlipayButton.setVisibility(View.GONE);
		toAlipayButton.setOnClickListener(new PayHelpListener(this));

		// 拼接并显示支付提示消息
		StringBuffer sb = new StringBuffer();
		if (payMessages != null) {
			int size = payMessages.size();
			if (size > 0) {
				// Messages are separated by <br> only between neighbours, and the check is true
				// for every i after the first. For example, ["a","b","c"] gives "a<br>b<br>c",
				// which Html.fromHtml shows as three lines.
				for (int i = 0; i < size; i++) {
					if (1 <= i && i <= (size - 1)) {
						sb.append("<br>");
					}
					sb.append((String) payMessages.get(i));
				}
				messageView.setText(Html.fromHtml(sb.toString()));
				messageLayout.setVisibility(View.VISIBLE);
				PayCountdownTimer countTimer = new PayCountdownTimer(this,
						5 * 1000L, 1000L);
				countTimer.start();
			}
		}
		closeButton.setOnClickListener(new CancelPayListener(this));

		// 设置支付完成的相关信息
		if (orderDesc == null || orderDesc.trim().equals("")) {
			// The intent's "title" extra is used only when no description came from "orderdesc" or
			// setOrderDesc. A description that is blank or only spaces counts as missing.
			orderDesc = intent.getStringExtra("title");
		}
		seeCouponsButton.setOnClickListener(this);
		buyAheadButton.setOnClickListener(this);

		// "".trim() is still "", so only null or exactly "" leaves the layout's own text; a value
		// made only of spaces is set as it is. The same test guards orderId and price below.
		if (null != orderDesc && !"".trim().equals(orderDesc)) {
			titleView.setText(orderDesc);
		}

		if (null != orderId && !"".trim().equals(orderId)) {
			orderIdView.setText(orderId);
		}

		if (null != price && !"".trim().equals(price)) {
			moneyView.setText(price);
		}
	}

	public static String setOrderId(WXPayEntryActivity activity, String orderId) {
		activity.orderId = orderId;
		return orderId;
	}

	/**
	 * Runs showPayResult again so that values changed through the setters reach the views. It
	 * touches views, so it has to be called on the UI thread.
	 */
	public static void refresh(WXPayEntryActivity activity) {
		activity.showPayResult();
	}

	public static String getPrice(WXPayEntryActivity activity) {
		return activity.price;
	}

	public static String setPrice(WXPayEntryActivity activity, String price) {
		activity.price = price;
		return price;
	}

	public static String getOrderId(WXPayEntryActivity activity) {
		return activity.orderId;
	}

	public static String getOrderDesc(WXPayEntryActivity activity) {
		return activity.orderDesc;
	}

	public static Context getContext(WXPayEntryActivity activity) {
		return activity.context;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = null;
		switch (v.getId()) {
		// 查看券或订单
		case R.id.seecouponslayout:
			if (!TextUtils.isEmpty(orderOrCoupons)
					&& orderOrCoupons.equals("1")) {
				mIntent = new Intent(this, WoWoCouponsActivity.class);
			} else {
				mIntent = new Intent(this, WoWoOrdersActivity.class);
				// Only the orders path sets this flag. commit writes it synchronously, before the
				// orders screen starts.
				prefs20.edit().putBoolean("account_refresh_order", true)
						.commit();
			}

			// Both targets get the extras ok=0 and alipay=0. finish removes this screen, so
			// pressing back in the target does not come back here.
			mIntent.putExtra("ok", 0);
			mIntent.putExtra("alipay", 0);
			startActivity(mIntent);
			finish();
			break;
		// 继续购买
		case R.id.buyaheadlayout:
			// Sends the same close broadcast as the back key, then closes this screen.
			sendBroadcast(new Intent("com.wwt.hotel.alipayclose"));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first, because initViews and every findViewById below depend on
		// it.
		setContentView(R.layout.alipay_success2);
		AppConstants.log("WXPayEntry", "onCreate");

		// Kept so getContext can hand this activity to the helper classes.
		context = this;
		// 初始化控件
		initViews();

		// 提示消息关闭按钮
		closeImage = (ImageView) findViewById(R.id.closeiv);
		closeImage.setOnClickListener(new AlipayCloseListener(this));

		// 获取从上一个界面传递过来的数据
		intent = getIntent();

		// 判断是否要到达支付宝支付页面
		toAlipay = intent.getBooleanExtra("istoalipay", false);

		// 支付宝支付
		toAlipayButton = (Button) findViewById(R.id.toalipay);

		// 偏好设置
		prefs20 = getBaseContext().getSharedPreferences("wowoPrefs",
				MODE_PRIVATE);
		// 是否跳转到我的窝窝券
		orderOrCoupons = intent.getStringExtra("isOrderOrCoupons");
		// 支付消息
		payMessages = intent.getStringArrayListExtra("pay_message");
		// 传过来的订单描述
		orderDesc = intent.getStringExtra("orderdesc");
		// 传过来的订单编号
		orderId = intent.getStringExtra("orderid");
		// 传过来的价钱
		price = intent.getStringExtra("price");

		// Runs only after every extra and toAlipayButton are in place, because it reads all of
		// them together with the intent field.
		showPayResult();

		// handleIntent passes the response carried by the launching intent to this activity's
		// onReq or onResp.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sends the close broadcast and finishes, and it still falls through to
		// super.onKeyDown. Other keys go straight to the superclass.
		int kCode = keyCode;
		switch (kCode) {
		case KeyEvent.KEYCODE_BACK:
			sendBroadcast(new Intent("com.wwt.hotel.alipayclose"));
			finish();
			break;
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		AppConstants.log("WXPayEntry", "onNewIntent");
		// setIntent makes later getIntent calls return this intent. The fields and views are not
		// reloaded, so only the SDK sees the new intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		AppConstants.log("WXPayEntry", "req");
	}

	@Override
	public void onResp(BaseResp resp) {
		AppConstants.log("WXPayEntry", " resp onPayFinish, errCode = "
				+ resp.errCode + ((PayResp) resp).prepayId);
		// 5: 微信支付回调
		if (resp.getType() == 5) {
			// errCode 0 posts 0, -2 posts 2, and any other code posts 1. For example, errCode -1
			// posts 1. PayResultHandler decides what each value does.
			if (resp.errCode == 0) {
				handler.sendEmptyMessage(0);
			} else if (resp.errCode == -2) {
				handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(1);
			}
		}
	}
}
