/*
 * Shows a payment screen for a placed order, built from the first item of the "goodsinfo" and
 * "placeorderinfo" parcelable lists in the launching intent, and lets the user apply account
 * balance and a voucher before paying the rest. onCreate binds views through initViews, fills in
 * the order text, embeds a PayMethodView and keeps several of its sub-views as fields, then
 * registers six broadcast receivers that onDestroy unregisters. onActivityResult receives the
 * voucher choice and recomputes the amount still due. Listeners and receivers are constructed with
 * this activity, and the public static accessors at the end hand them its private fields and
 * actions, so they share its view state.
 */
package com.elreza.createorder;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.entity.Coupon;
import com.elreza.entity.TMessage;
import com.elreza.response.PlaceOrderResponse;
import com.wwt.hotel.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import unnamed.MessageDialog;
import unnamed.PayWithBalanceCloseReceiver;
import unnamed.PayWithBalancePasswordListener;
import unnamed.PayWithBalanceCancelListener;
import unnamed.PayWithBalanceStateCloseReceiver;
import unnamed.PayWithBalanceWebBackReceiver;
import unnamed.PayWithBalanceResetReceiver;
import unnamed.PayWithBalanceToggleReceiver;
import unnamed.PayWithBalanceBackClickListener;
import unnamed.PayWithBalanceHintCloseListener;
import unnamed.PayWithBalanceCheckedListener;
import unnamed.PayWithBalanceVouchersClickListener;
import unnamed.PayWithBalanceCountDownTimer;
import unnamed.PayHalfBackReceiver;
import unnamed.PayMethodView;

/**
 * 支付页面 分为四种情况：
 * 1,普通页面（不勾选余额，不勾选半返券）
 * 2,只勾选半返券
 * 3,只勾选余额
 * 4,半返券和余额都勾选
 */
@SuppressWarnings("deprecation")
public class PayWithBalanceActivity extends BaseActivity {
/**
 * Each of these receivers is given this activity when the field is initialised; none is registered
 * until onCreate runs.
 */
private BroadcastReceiver alipayCloseReceiver = new PayWithBalanceCloseReceiver(this);
private BroadcastReceiver paymentResultReceiver = new PayWithBalanceStateCloseReceiver(this);
private BroadcastReceiver closeOrderReceiver = new PayWithBalanceWebBackReceiver(this);
private BroadcastReceiver balanceRefreshReceiver = new PayWithBalanceResetReceiver(this);
private BroadcastReceiver setPasswordReceiver = new PayWithBalanceToggleReceiver(this);
/**
 * Created in onCreate only after the voucher views exist, because its constructor takes the
 * checkbox, voucher text and voucher layout directly.
 */
private PayHalfBackReceiver halfBackReceiver;
/**
 * remainLayout, payLayout and couponHintLayout are not found in the content layout: onCreate takes
 * them from the PayMethodView, so they stay null until that point.
 */
private LinearLayout remainLayout,payLayout,couponHintLayout,checkLayout,messageLayout; //剩余支付方式,支付,优惠券提示框,balance复选框
private TextView dangerMsgText,payAmountText,useBalanceText,balanceText,couponText,messageText;
private TextView sumText,moneyText,accountText,balanceTotalText,titleText,payLabel,lastPaidText;
private String goodsTitle,sumValue,moneyAmount,accountValue,balanceValue,loExtra,dangerMessage,lastPaid;
private ImageButton closeButton; private ImageView closeIcon;
private PlaceOrderResponse orderResponse;private TransferGoodsInfo goodsInfo;private Intent intent;
private LinearLayout scrollLayout;private DecimalFormat priceFormat;private List messages;
/**
 * coupon stays null until a voucher result arrives in onActivityResult, and is reset to null when
 * the picker returns anything else.
 */
private SharedPreferences prefs7; private CheckBox balanceCheckBox;private Coupon coupon;//余额复选框
private PayMethodView balanceView; private LinearLayout couponLayout;

/**
 * Requires both list extras to be present and non-empty: get(0) on a missing or empty list throws
 * before any view is filled.
 */
private void initViews() {
	dangerMsgText = (TextView) findViewById(R.id.dangermsg);
	titleText = (TextView) findViewById(R.id.title);
	sumText = (TextView) findViewById(R.id.sum);
	moneyText = (TextView) findViewById(R.id.money);
	accountText = (TextView) findViewById(R.id.account);
	balanceTotalText = (TextView) findViewById(R.id.balance);
	balanceCheckBox = (CheckBox) findViewById(R.id.checked);
	intent = getIntent();
	goodsInfo = (TransferGoodsInfo) intent.getParcelableArrayListExtra("goodsinfo").get(0);
	orderResponse = (PlaceOrderResponse) intent.getParcelableArrayListExtra("placeorderinfo").get(0);
	checkLayout = (LinearLayout) findViewById(R.id.checklayout);
	scrollLayout = (LinearLayout) findViewById(R.id.svlayout);
	messageLayout = (LinearLayout) findViewById(R.id.linearlayout);
	messageText = (TextView) findViewById(R.id.messagetextview);
	closeButton = (ImageButton) findViewById(R.id.closebutton);
	balanceText = (TextView) findViewById(R.id.balancetext); //余额
	useBalanceText = (TextView) findViewById(R.id.usebalancetext);
}
@Override
public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) { 
	// The back key first finishes with a result and then still passes the event to the superclass.
	if (paramInt == KeyEvent.KEYCODE_BACK) { finishWithResult(); } 
	return super.onKeyDown(paramInt,paramKeyEvent);
}
/**
 * Reuses the launching intent as the result, adding the goods info's getGoodsImage value under
 * "orderid", and returns RESULT_OK; triggerFinish lets outside helpers exit through this same
 * path.
 */
private void finishWithResult() {
	Intent resultIntent = getIntent();
	resultIntent.putExtra("orderid", goodsInfo.getGoodsImage());
	setResult(RESULT_OK, resultIntent);
	finish();
}
/**
 * 弹出设置绑定支付密码对话框
 */
private void showSetPasswordDialog() {
	final MessageDialog dialog = new MessageDialog(this);
	dialog.setTitle(R.string.set_password_title);
	dialog.setContentResWithGravity(R.string.set_password_message, Gravity.LEFT);
	dialog.setOkButtonText("设置", new PayWithBalancePasswordListener(this,dialog));
	dialog.setCancelButtonRes(R.string.bt_cancle, new PayWithBalanceCancelListener(this,dialog));
	// With cancel disabled, the dialog can only be closed by one of its two buttons, and both
	// listeners receive this activity and the dialog.
	dialog.setCancelable(false);
	dialog.show();
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only result code 110 carries a voucher; any other code, including a cancel, clears the
	// voucher state and its tags.
	super.onActivityResult(requestCode, resultCode, data);
	String couponValue = "0"; //优惠券面值
	if(resultCode == 110) { //可用优惠券
		coupon = (Coupon)data.getParcelableExtra("coupon");
		couponValue = coupon.getFaceValue();				
		// An empty face value is treated as "0", so the parseFloat below never sees an empty
		// string.
		if(TextUtils.isEmpty(couponValue)) {
			couponValue = "0";
		} //赋值给优惠券
		// The voucher id is kept in the text's tag and the face value in the layout's tag, for
		// other code that reads the current voucher from these views.
		couponText.setTag(coupon.getCouponId());
		couponLayout.setTag(couponValue);
		couponText.setText("已使用"+couponValue+"元代金券");
	} else {
		coupon = null; //取消则传递0表示不用优惠券
		couponText.setTag ("");
		couponLayout.setTag("0");
		couponText.setText(""); 
	}
	// With balance checked, only the pay line is hidden; remainLayout and couponHintLayout keep
	// whatever state they already had.
	if(balanceCheckBox.isChecked()) {
		payLayout.setVisibility(View.GONE);
	}else { //如果没勾选余额
		// Example: amount "100", paid "20", voucher "30" gives 50, formatted as "50.00" and shown.
		// With a voucher of "90" it gives "-10.00", which is not above 0, so all three layouts are
		// hidden.
		String payAmount = priceFormat.format(Float.parseFloat(orderResponse.getAmount())-Float.parseFloat(orderResponse.getPayedAmount())-Float.parseFloat(couponValue));
		remainLayout.setVisibility(View.VISIBLE);
		if(Float.parseFloat(payAmount) > 0) {
			// The voucher hint shows only when the face value string is something other than the
			// default "0".
			if(!couponValue.equals("0")) {couponHintLayout.setVisibility(View.VISIBLE);}
			else {couponHintLayout.setVisibility(View.GONE);}
			payLayout.setVisibility(View.VISIBLE);
			payLabel.setText("您还需支付:");
			payAmountText.setText(""+payAmount);
			remainLayout.setVisibility(View.VISIBLE);
		}else {payLayout.setVisibility(View.GONE);remainLayout.setVisibility(View.GONE); couponHintLayout.setVisibility(View.GONE);}
	}
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.pay_withbalancelayout);
	initViews();
	// The fixed pattern and US symbols always give a dot and two decimals, for example 49.5
	// becomes "49.50", so Float.parseFloat can read the result back.
	priceFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)); 
	closeIcon = (ImageView) findViewById(R.id.closeiv);
	closeIcon.setOnClickListener(new PayWithBalanceBackClickListener(this));
	// Mode 0 is Context.MODE_PRIVATE.
	prefs7 = getSharedPreferences("wowoPrefs", 0); 
	// Five receivers are registered here by action string; halfBackReceiver is registered at the
	// end of onCreate, once the voucher views exist.
	IntentFilter localIntentFilter = new IntentFilter("com.wwt.hotel.10002");
	registerReceiver(paymentResultReceiver, localIntentFilter);
	IntentFilter localIntentFilter2 = new IntentFilter("com.wwt.hotel.alipayclose");
	registerReceiver(alipayCloseReceiver, localIntentFilter2);
	IntentFilter localIntentFilter3 = new IntentFilter("close_modify_order_activity");
	registerReceiver(closeOrderReceiver, localIntentFilter3);
	IntentFilter localIntentFilter4 = new IntentFilter("refresh_balance");
	registerReceiver(balanceRefreshReceiver, localIntentFilter4);
	IntentFilter localIntentFilter5 = new IntentFilter("setpassword");
	registerReceiver(setPasswordReceiver, localIntentFilter5);
	goodsTitle = goodsInfo.getGoodsName(); 
	messages = orderResponse.getItemList();
	StringBuffer messageBuffer = new StringBuffer(); //付款提示信息
	if (messages != null) {
		int size = messages.size();
		if (size > 0) {
			for(int i = 0; i < size; i++){
				// Within the loop the condition holds for every index except 0, so a separator
				// goes before every item but the first: messages "a", "b", "c" become
				// "a<br>b<br>c".
				if(i >= 1 && i <= size - 1) { messageBuffer.append("<br>"); }
				messageBuffer.append(((TMessage) messages.get(i)).getContent());
			}
			messageText.setText(Html.fromHtml(messageBuffer.toString()));
			messageLayout.setVisibility(View.VISIBLE);
			// The timer is started only when there is at least one message to show, and receives
			// this activity together with 5000 and 1000.
			new PayWithBalanceCountDownTimer(this, 5000, 1000).start();
		}
	} //点击关闭按钮关闭提示信息
	closeButton.setOnClickListener(new PayWithBalanceHintCloseListener(this));
	moneyAmount = orderResponse.getAmount();
	sumValue = orderResponse.getBuycount();
	accountValue = orderResponse.getAccount();
	balanceValue = orderResponse.getBalance();		
	dangerMessage = orderResponse.getUserMsg();		
	// The check only rejects null and the exact empty string, so a message made only of spaces is
	// still shown.
	if (dangerMessage!= null && !"".trim().equals(dangerMessage)) {
		dangerMsgText.setVisibility(View.VISIBLE);
		dangerMsgText.setText(dangerMessage);
	}else {dangerMsgText.setVisibility(View.GONE);}
	loExtra = intent.getStringExtra("lo");
	lastPaid = orderResponse.getPayedAmount();
	if(goodsTitle != null && !"".trim().equals(goodsTitle)) {
		titleText.setText(goodsTitle);
	}
	if(sumValue != null && !"".trim().equals(sumValue)) {
		sumText.setText(sumValue);
	}
	if(moneyAmount != null && !"".trim().equals(moneyAmount)) {
		moneyText.setText(moneyAmount + "元");
	}
	if(accountValue != null && !"".trim().equals(accountValue)) {
		accountText.setText(accountValue);
	}
	// A missing or empty balance is displayed as "0元", but balanceValue itself is left unchanged.
	if(balanceValue != null && !"".trim().equals(balanceValue)) {
		balanceTotalText.setText(balanceValue + "元");
	}else{balanceTotalText.setText("0元");} //余额复选框监听
	// This listener is attached before the setChecked(false) call further down, so a state change
	// made there reaches it during onCreate.
	balanceCheckBox.setOnCheckedChangeListener(new PayWithBalanceCheckedListener(this));
	// The PayMethodView's sub-views become fields here; onActivityResult and the static accessors
	// depend on them being set.
	balanceView = new PayMethodView(this, goodsInfo, orderResponse, loExtra, 1, balanceCheckBox);
	remainLayout = balanceView.getPayMethodLayout(); //剩余金额可以选取的支付方式
	scrollLayout.addView(balanceView.getRootView());
	payLabel = balanceView.getNeedPayTip();
	lastPaidText = balanceView.getAgoPayText();
	payAmountText = balanceView.getNowPayText();
	payLayout = balanceView.getAgoLayout1();
	couponHintLayout = balanceView.getAgoLayout2();
	couponHintLayout.setVisibility(View.GONE);
	// Float.parseFloat runs only after the null and blank checks, and a value of 0 hides the line,
	// just as a missing value does.
	if(lastPaid != null && !lastPaid.trim().equals("") && Float.parseFloat(lastPaid) != 0) {
		lastPaidText.setVisibility(View.VISIBLE);
		lastPaidText.setText("您上次已经支付:"+lastPaid+"元");
	}else{ lastPaidText.setVisibility(View.GONE);}
	//余额初始化状况
	if(orderResponse.getUseBalance().equals("1") ){
		if(!orderResponse.getHasPayPwd().equals("1")){
			balanceText.setTextColor(Color.parseColor("#9c9c9c"));
			balanceTotalText.setTextColor(Color.parseColor("#9c9c9c"));
			remainLayout.setVisibility(View.VISIBLE);
		}else{remainLayout.setVisibility(View.VISIBLE);}
		balanceCheckBox.setClickable(true);
	}else{
		balanceCheckBox.setButtonDrawable(R.drawable.unchecked);
		balanceText.setTextColor(Color.parseColor("#9c9c9c"));
		useBalanceText.setTextColor(Color.parseColor("#9c9c9c"));
		balanceTotalText.setTextColor(Color.parseColor("#9c9c9c"));
		balanceCheckBox.setClickable(false);
		checkLayout.setClickable(false);
		balanceCheckBox.setChecked(false);
		remainLayout.setVisibility(View.VISIBLE);
	} //半返券监听
	couponLayout = balanceView.getVoucherLayout();
	couponText = balanceView.getVoucherText(); //注册券使用状况改变的广播
	// The half-back receiver gets the views themselves rather than the activity, so it can change
	// the checkbox and voucher views directly.
	halfBackReceiver = new PayHalfBackReceiver(balanceCheckBox,couponText,couponLayout);
	IntentFilter localIntentFilter12 = new IntentFilter("com.wwt.hotel.half_back_reciever");
	registerReceiver(halfBackReceiver,localIntentFilter12);
	couponLayout.setOnClickListener(new PayWithBalanceVouchersClickListener(this));
}
@Override
protected void onDestroy() {
	// All six receivers were registered in onCreate; unregistering a receiver that was never
	// registered throws IllegalArgumentException.
	super.onDestroy();
	unregisterReceiver(paymentResultReceiver);
	unregisterReceiver(alipayCloseReceiver);
	unregisterReceiver(closeOrderReceiver);
	unregisterReceiver(balanceRefreshReceiver);
	unregisterReceiver(setPasswordReceiver);
	unregisterReceiver(halfBackReceiver);
}
//供其他包中的监听器和广播接收器访问
public static CheckBox getBalanceCheckBox(PayWithBalanceActivity activity) {
	return activity.balanceCheckBox;
}
public static TextView getBalanceText(PayWithBalanceActivity activity) {
	return activity.balanceText;
}
public static TextView getUseBalanceText(PayWithBalanceActivity activity) {
	return activity.useBalanceText;
}
public static TextView getBalanceTotalText(PayWithBalanceActivity activity) {
	return activity.balanceTotalText;
}
public static LinearLayout getCheckLayout(PayWithBalanceActivity activity) {
	return activity.checkLayout;
}
public static LinearLayout getRemainLayout(PayWithBalanceActivity activity) {
	return activity.remainLayout;
}
public static PlaceOrderResponse getOrderResponse(PayWithBalanceActivity activity) {
	return activity.orderResponse;
}
public static void triggerFinish(PayWithBalanceActivity activity) {
	activity.finishWithResult();
}
public static LinearLayout getMessageLayout(PayWithBalanceActivity activity) {
	return activity.messageLayout;
}
public static LinearLayout getCouponHintLayout(PayWithBalanceActivity activity) {
	return activity.couponHintLayout;
}
/**
 * Returns null when no voucher is in use.
 */
public static Coupon getCoupon(PayWithBalanceActivity activity) {
	return activity.coupon;
}
public static DecimalFormat getPriceFormat(PayWithBalanceActivity activity) {
	return activity.priceFormat;
}
public static LinearLayout getPayLayout(PayWithBalanceActivity activity) {
	return activity.payLayout;
}
public static TextView getPayLabel(PayWithBalanceActivity activity) {
	return activity.payLabel;
}
public static TextView getPayAmountText(PayWithBalanceActivity activity) {
	return activity.payAmountText;
}
public static void triggerSetPassword(PayWithBalanceActivity activity) {
	activity.showSetPasswordDialog();
}
public static SharedPreferences getPrefs(PayWithBalanceActivity activity) {
	return activity.prefs7;
}
}
