/*
 * Shows a payment screen for an order. bindViews takes the goods info, pay order, placed order and
 * "lo" value from the intent extras. onCreate fills the message tip, the user message and the
 * amount, then adds a PayMethodView built from those extras. Three receivers, for the
 * "com.wwt.hotel.alipayclose", "com.wwt.hotel.10002" and "close_modify_order_activity" broadcasts,
 * are registered in onCreate and unregistered together in onDestroy. The tip layout is exposed
 * statically for the listener classes.
 */
package com.elreza.createorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.entity.TMessage;
import com.elreza.response.PayOrderResponse;
import com.elreza.response.PlaceOrderResponse;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.InternetBalanceBackListener;
import unnamed.InternetBalanceCloseReceiver;
import unnamed.InternetBalanceCountdownTimer;
import unnamed.InternetBalanceHideListener;
import unnamed.InternetBalanceStateReceiver;
import unnamed.InternetBalanceWebbackReceiver;
import unnamed.PayMethodView;

public class InternetBalanceModifyActivity extends BaseActivity {

	private BroadcastReceiver payCloseReceiver = new InternetBalanceCloseReceiver(this);

	private BroadcastReceiver modifyReceiver = new InternetBalanceStateReceiver(this);

	private BroadcastReceiver closeOrderReceiver = new InternetBalanceWebbackReceiver(
			this);

	private ImageView closeIcon;

	private TextView dangerText;

	private TextView moneyText;

	private Intent intent;

	private LinearLayout scrollLayout;

	private Context context;

	private PayMethodView detailView;

	private String loValue;

	private String money;

	private List messages;

	private String dangerMsg;

	private TransferGoodsInfo goodsInfo;

	private PlaceOrderResponse placeOrder;

	private PayOrderResponse payOrder;

	private LinearLayout tipLayout;

	private TextView tipText;

	private ImageButton closeButton;

	private Bundle bundle;

	// 供外部监听器访问
	public static LinearLayout getTipLayout(InternetBalanceModifyActivity activity) {
		return activity.tipLayout;
	}

	/**
	 * Must run before anything in onCreate reads these fields, since it also unpacks the three
	 * parcelables and "lo" from the extras bundle.
	 */
	private void bindViews() {
		closeIcon = (ImageView) findViewById(R.id.closeiv);
		dangerText = (TextView) findViewById(R.id.dangermsg);
		moneyText = (TextView) findViewById(R.id.money);
		intent = getIntent();
		scrollLayout = (LinearLayout) findViewById(R.id.svlayout);
		context = this;
		bundle = intent.getExtras();
		goodsInfo = (TransferGoodsInfo) bundle.getParcelable("GOODSINFO");
		payOrder = (PayOrderResponse) bundle.getParcelable("PAYORDERINFO");
		placeOrder = (PlaceOrderResponse) bundle.getParcelable("PLACEORDERINFODETAIL");
		loValue = bundle.getString("lo");
		tipLayout = (LinearLayout) findViewById(R.id.linearlayout);
		tipText = (TextView) findViewById(R.id.messagetextview);
		closeButton = (ImageButton) findViewById(R.id.closebutton);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internet_balance_modifylayout);
		bindViews();
		closeIcon.setOnClickListener(new InternetBalanceBackListener(this));
		IntentFilter intentfilter = new IntentFilter(
				"com.wwt.hotel.alipayclose");
		registerReceiver(payCloseReceiver, intentfilter);

		IntentFilter filter10002 = new IntentFilter("com.wwt.hotel.10002");
		registerReceiver(modifyReceiver, filter10002);

		IntentFilter filterclose = new IntentFilter(
				"close_modify_order_activity");
		registerReceiver(closeOrderReceiver, filterclose);
		messages = placeOrder.getItemList();
		// Item contents are joined with "<br>" before every item but the first, so three items
		// give a<br>b<br>c, which is rendered as HTML. The tip appears only with at least one
		// item, and it starts a countdown of 5000 ms that ticks every 1000 ms.
		StringBuffer buffer = new StringBuffer();
		if (messages != null) {
			int messageSize = messages.size();
			if (messageSize > 0) {
				for (int i = 0; i < messageSize; i++) {
					if (1 <= i && i <= messageSize - 1)
						buffer.append("<br>");
					buffer.append(((TMessage) messages.get(i)).getContent());
				}
				tipText.setText(Html.fromHtml(buffer.toString()));
				tipLayout.setVisibility(View.VISIBLE);
				new InternetBalanceCountdownTimer(this, 5000L, 1000L).start();
			}
		}
		closeButton.setOnClickListener(new InternetBalanceHideListener(this));
		money = payOrder.getMsg();
		dangerMsg = placeOrder.getUserMsg();
		// The user message is shown unless it is null or exactly empty; otherwise its view is
		// hidden.
		if (null != dangerMsg && !"".trim().equals(dangerMsg)) {
			dangerText.setVisibility(View.VISIBLE);
			dangerText.setText(dangerMsg);
		} else {
			dangerText.setVisibility(View.GONE);
		}
		// The amount gets the 元 suffix only when it is not blank, so "12.50" shows 12.50元.
		// Otherwise the text view keeps its layout content.
		if (null != money && !money.trim().equals(""))
			moneyText.setText(money + "元");
		// The PayMethodView is built from the same extras, and its root view is appended to the
		// scroll layout.
		detailView = new PayMethodView(context, goodsInfo, placeOrder, loValue,
				4, null);
		scrollLayout.addView(detailView.getRootView());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(modifyReceiver);
		unregisterReceiver(payCloseReceiver);
		unregisterReceiver(closeOrderReceiver);
	}

}
