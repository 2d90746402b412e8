/*
 * Shows a variant of the balance payment screen for a placed order, reading the first item of the
 * "placeorderinfo" and "goodsinfo" parcelable lists from the launching intent. onCreate binds
 * views, joins any server messages into one HTML text, registers receivers, fills in the order
 * details and embeds a PayMethodView. Several of that view's sub-layouts are kept as fields, and
 * the balance and voucher state decides which of them are visible. onActivityResult takes the
 * chosen voucher and subtracts the paid amount, the voucher and, when the box is checked, the
 * balance to work out what is still due. Static accessors expose fields and actions to helper
 * listeners and receivers built with this activity.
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
import android.widget.ScrollView;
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
import unnamed.PayWithBalanceShortWebBackReceiver;
import unnamed.PayWithBalanceShortFinishReceiver;
import unnamed.PayWithBalanceShortCloseReceiver;
import unnamed.PayWithBalanceShortResetReceiver;
import unnamed.PayWithBalanceShortToggleReceiver;
import unnamed.PayWithBalanceShortPasswordClickListener;
import unnamed.PayWithBalanceShortDismissListener;
import unnamed.PayWithBalanceShortBackClickListener;
import unnamed.PayWithBalanceShortHintCloseListener;
import unnamed.PayWithBalanceShortVouchersClickListener;
import unnamed.PayWithBalanceShortCheckedListener;
import unnamed.PayWithBalanceShortCountDownTimer;
import unnamed.PayHalfBackReceiver;
import unnamed.PayMethodView;

/**
 * 支付页面 分为四种情况：
 * 1,普通页面（不勾选余额，不勾选半返券）
 * 2,只勾选半返券
 * 3,只勾选余额
 * 4,半返券和余额都勾选
 */
public class PayWithBalanceShortActivity extends BaseActivity {
	/**
	 * Each receiver is created with this activity when the field is initialised and is registered
	 * in onCreate.
	 */
	private BroadcastReceiver closeOrderReceiver = new PayWithBalanceShortWebBackReceiver(this);	
	private BroadcastReceiver alipayCloseReceiver = new PayWithBalanceShortFinishReceiver(this);
	private BroadcastReceiver paymentResultReceiver = new PayWithBalanceShortCloseReceiver(this);
	private BroadcastReceiver balanceRefreshReceiver = new PayWithBalanceShortResetReceiver(this); 
	private BroadcastReceiver setPasswordReceiver  = new PayWithBalanceShortToggleReceiver(this);
	private PayHalfBackReceiver halfBackReceiver;private LinearLayout remainLayout;
	private TextView dangerText,payAmountText,useBalanceText,balanceText,couponText,moneyText,lastPaidText;
	private TextView titleText,sumText,accountText,balanceTotalText;
	private String goodsTitle,sumValue,moneyValue,accountValue,balanceValue,lastPaid,loExtra,dangerMessage;
	private LinearLayout  scrollContainer,payHintLayout,payAmountLayout,couponHintLayout,checkLayout,messageLayout;
	private ImageButton closeButton; private ImageView closeIcon; private TextView messageText,payLabel; private ScrollView scrollView;
	private PlaceOrderResponse orderResponse;
	private List messages; private TransferGoodsInfo goodsInfo; private Intent intent;private DecimalFormat priceFormat;
	private SharedPreferences prefs8; private CheckBox balanceCheckBox;private PayMethodView balanceView; 
	/**
	 * coupon is a public field: it holds the voucher from the last result with code 110 and is
	 * null otherwise.
	 */
	private LinearLayout couponLayout;public Coupon coupon;
	
/**
 * Both list extras must be present and non-empty, because get(0) throws on a missing or empty
 * list.
 */
private void initViews() {
	dangerText = (TextView) findViewById(R.id.dangermsg);
	titleText = (TextView) findViewById(R.id.title);
	sumText = (TextView) findViewById(R.id.sum);
	moneyText = (TextView) findViewById(R.id.money);
	accountText = (TextView) findViewById(R.id.account);
	balanceTotalText = (TextView) findViewById(R.id.balance);
	balanceCheckBox = (CheckBox) findViewById(R.id.checked);
	intent = getIntent();
	orderResponse = (PlaceOrderResponse) intent.getParcelableArrayListExtra("placeorderinfo").get(0);
	goodsInfo = (TransferGoodsInfo) intent.getParcelableArrayListExtra("goodsinfo").get(0);
	scrollView = (ScrollView) findViewById(R.id.sv);
	checkLayout = (LinearLayout) findViewById(R.id.checklayout); 
	messageLayout = (LinearLayout) findViewById(R.id.linearlayout);
	messageText = (TextView) findViewById(R.id.messagetextview);
	closeButton = (ImageButton) findViewById(R.id.closebutton);
	balanceText = (TextView) findViewById(R.id.balancetext); 
	useBalanceText = (TextView) findViewById(R.id.usebalancetext);	
}
@Override
public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
	// After finishing with a result, the back event is still passed to the superclass.
	if (paramInt == KeyEvent.KEYCODE_BACK) { finishWithResult(); } 
	return super.onKeyDown(paramInt, paramKeyEvent);
}
/**
 * Reuses the launching intent as the result, putting the goods info's getGoodsImage value under
 * "orderid", and returns RESULT_OK.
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
	dialog.setOkButtonText("设置", new PayWithBalanceShortPasswordClickListener(this,dialog));
	dialog.setCancelButtonRes(R.string.bt_cancle, new PayWithBalanceShortDismissListener(this,dialog));
	// The dialog cannot be dismissed by back or an outside tap; only its two buttons, whose
	// listeners receive the activity and the dialog, can close it.
	dialog.setCancelable(false);
	dialog.show();
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Result code 110 applies a voucher, with its id stored in the text's tag and its face value
	// in the layout's tag; every other code clears the voucher and both tags.
	super.onActivityResult(requestCode, resultCode, data);
	String payAmount,couponValue = "0"; //优惠券面值
	if(resultCode == 110) { //可用优惠券
		coupon = (Coupon)data.getParcelableExtra("coupon");
		couponValue = coupon.getFaceValue();
		// An empty face value becomes "0", so the later parseFloat calls always have a number to
		// read.
		if(TextUtils.isEmpty(couponValue)) {couponValue = "0";} //赋值给优惠券
		couponText.setTag(coupon.getCouponId());
		couponLayout.setTag(couponValue);
		couponText.setText("已使用"+couponValue+"元代金券");
	}else{ //取消则传递0表示不用优惠券
		coupon = null;couponLayout.setTag("0");couponText.setTag("");couponText.setText("");
	}
	// Example with the box checked: amount 100, paid 20, voucher 30 and balance 60 give -10,
	// formatted as "-10.00", so the pay line is hidden. With a balance of 40 it gives "10.00",
	// which is shown.
	if(balanceCheckBox.isChecked()) {
		payAmount=priceFormat.format(Float.parseFloat(orderResponse.getAmount())-Float.parseFloat(orderResponse.getPayedAmount())
				-Float.parseFloat(couponValue)-Float.parseFloat(balanceValue));
		if(Float.parseFloat(payAmount)<=0){
			payAmountLayout.setVisibility(View.GONE);	
		}else {
			payAmountLayout.setVisibility(View.VISIBLE);
			payLabel.setText("您还需支付:");
			payAmountText.setText(""+payAmount);
		}
	}else {
		// Example with the box unchecked: amount 100, paid 20 and voucher 30 give "50.00". The
		// line is shown only when a voucher is above 0; with no voucher it is hidden even though
		// 80 is still due.
		payAmount=priceFormat.format(Float.parseFloat(orderResponse.getAmount())-Float.parseFloat(orderResponse.getPayedAmount())
				-Float.parseFloat(couponValue));
		if(Float.parseFloat(couponValue)>0) {
			payAmountLayout.setVisibility(View.VISIBLE);
			couponHintLayout.setVisibility(View.VISIBLE);
			payLabel.setText("您还需支付:");
			payAmountText.setText(""+payAmount);
		}else{
			payAmountLayout.setVisibility(View.GONE);
		}
	}
	// This final pass overrides the branch above. When nothing is due, the pay line, the hint and
	// the remaining methods are hidden. Otherwise the methods are shown and the hint is visible
	// whenever a voucher is applied or the box is checked, even with no voucher.
	if(Float.parseFloat(payAmount)<=0) {
		payAmountLayout.setVisibility(View.GONE);
		couponHintLayout.setVisibility(View.GONE);remainLayout.setVisibility(View.GONE);
	}else{
		if(couponValue.equals("0") && !balanceCheckBox.isChecked()){couponHintLayout.setVisibility(View.GONE);}
		else{couponHintLayout.setVisibility(View.VISIBLE);}
		remainLayout.setVisibility(View.VISIBLE);
	}
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.pay_with_balance_shortlayout);
	initViews();
	// The pattern and US symbols give a dot and exactly two decimals, so the text compared and
	// shown above can be read back with Float.parseFloat.
	priceFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)); 
	closeIcon = (ImageView) findViewById(R.id.closeiv);
	closeIcon.setOnClickListener(new PayWithBalanceShortBackClickListener(this));
	// Mode 0 is Context.MODE_PRIVATE.
	prefs8 = getSharedPreferences("wowoPrefs", 0);
	messages = orderResponse.getItemList();
	StringBuffer messageBuffer = new StringBuffer();
	if (messages != null) {
		int i = messages.size();
		if (i > 0) {
			for(int j=0;j<i;j++) {
				// Every item except the first is preceded by "<br>", so "a", "b" become "a<br>b"
				// before Html.fromHtml renders it.
				if (j >= 1 && j <= i - 1) {messageBuffer.append("<br>");}
				messageBuffer.append(((TMessage) messages.get(j)).getContent()); 
			}
			messageText.setText(Html.fromHtml(messageBuffer.toString()));
			messageLayout.setVisibility(View.VISIBLE);
			// The timer is started only when at least one message was added, and receives this
			// activity along with 5000 and 1000.
			new PayWithBalanceShortCountDownTimer(this,5000,1000).start();
		}
	}
	closeButton.setOnClickListener(new PayWithBalanceShortHintCloseListener(this));
	scrollView.setVerticalFadingEdgeEnabled(false);
	IntentFilter localIntentFilter = new IntentFilter("com.wwt.hotel.10002");
	registerReceiver(paymentResultReceiver, localIntentFilter);
	IntentFilter localIntentFilter2 = new IntentFilter("com.wwt.hotel.alipayclose");
	registerReceiver(alipayCloseReceiver, localIntentFilter2);
	IntentFilter localIntentFilter3 = new IntentFilter("close_modify_order_activity");
	registerReceiver(closeOrderReceiver, localIntentFilter3);
	// This screen listens for its own balance refresh action, separate from the one used by the
	// other balance screen.
	IntentFilter localIntentFilter4 = new IntentFilter("refresh_balance_short");
	registerReceiver(balanceRefreshReceiver, localIntentFilter4);
	IntentFilter localIntentFilter5 = new IntentFilter("setpassword");
	registerReceiver(setPasswordReceiver, localIntentFilter5);
	loExtra = intent.getStringExtra("lo");goodsTitle = goodsInfo.getGoodsName();
	moneyValue = orderResponse.getAmount();sumValue = orderResponse.getBuycount();
	accountValue = orderResponse.getAccount();balanceValue = orderResponse.getBalance();
	lastPaid = orderResponse.getPayedAmount();dangerMessage = orderResponse.getUserMsg();	
	// The check only rejects null and the exact empty string, so text made only of spaces is
	// displayed.
	if (dangerMessage!= null && !"".trim().equals(dangerMessage)) {
		dangerText.setVisibility(View.VISIBLE);dangerText.setText(dangerMessage);
	}else {dangerText.setVisibility(View.GONE);}
	if(goodsTitle != null && !"".trim().equals(goodsTitle)) {titleText.setText(goodsTitle);}
	if(sumValue != null && !"".trim().equals(sumValue)) {sumText.setText(sumValue);}
	if(moneyValue != null && !"".trim().equals(moneyValue)) {moneyText.setText(moneyValue + "元");}
	if(accountValue != null && !"".trim().equals(accountValue)) {accountText.setText(accountValue);}	
	// An absent balance is shown as "0元", while balanceValue keeps the original value that
	// onActivityResult parses.
	if(balanceValue != null && !"".trim().equals(balanceValue)) {balanceTotalText.setText(balanceValue + "元");
	}else{balanceTotalText.setText("0元");}
	// The PayMethodView is created with mode 3; the sub-views read on the following lines must be
	// assigned before onActivityResult or the accessors use them.
	balanceView = new PayMethodView(this,goodsInfo,orderResponse,loExtra,3,balanceCheckBox);
	scrollContainer = (LinearLayout) findViewById(R.id.svlayout);
	scrollContainer.addView(balanceView.getRootView());
	remainLayout = balanceView.getPayMethodLayout(); payHintLayout = balanceView.getTipsLayout();
	payLabel = balanceView.getNeedPayTip();lastPaidText = balanceView.getAgoPayText();
	payAmountText = balanceView.getNowPayText();payAmountLayout = balanceView.getAgoLayout1();
	couponHintLayout = balanceView.getAgoLayout2();couponHintLayout.setVisibility(View.GONE);
	// The parse runs only on a non-empty value; both "0" and a missing value hide the
	// previous-payment line.
	if(lastPaid != null && !"".trim().equals(lastPaid)) {
		if(Float.parseFloat(lastPaid) == 0) {
			lastPaidText.setVisibility(View.GONE);
		}else {
			lastPaidText.setVisibility(View.VISIBLE);lastPaidText.setText("您上次已支付" + lastPaid + "元");
		}
	}else {lastPaidText.setVisibility(View.GONE);}
	// A balance of "1" keeps the checkbox clickable, and the text is only dimmed without a pay
	// password. Any other value disables the checkbox and its row, unchecks it and hides the pay
	// hint. Unlike the other balance screen, remainLayout is left as the view created it.
	if(orderResponse.getUseBalance().equals("1")){
		if(!orderResponse.getHasPayPwd().equals("1")) {
			balanceText.setTextColor(Color.parseColor("#9c9c9c"));
			balanceTotalText.setTextColor(Color.parseColor("#9c9c9c"));
		}
		balanceCheckBox.setClickable(true);
	}else {
		balanceCheckBox.setButtonDrawable(R.drawable.unchecked);
		balanceText.setTextColor(Color.parseColor("#9c9c9c"));
		useBalanceText.setTextColor(Color.parseColor("#9c9c9c"));
		balanceTotalText.setTextColor(Color.parseColor("#9c9c9c"));
		balanceCheckBox.setClickable(false);checkLayout.setClickable(false);
		balanceCheckBox.setChecked(false);payHintLayout.setVisibility(View.GONE);
	}		
	couponLayout = balanceView.getVoucherLayout();couponText = balanceView.getVoucherText();
	//注册券使用状况改变的广播
	halfBackReceiver = new PayHalfBackReceiver(balanceCheckBox,couponText,couponLayout);
	IntentFilter localIntentFilter6 = new IntentFilter("com.wwt.hotel.half_back_reciever");
	registerReceiver(halfBackReceiver, localIntentFilter6);
	couponLayout.setOnClickListener(new PayWithBalanceShortVouchersClickListener(this));
	// The listener is attached last, after setChecked(false) above, so the setup in onCreate never
	// triggers it.
	balanceCheckBox.setOnCheckedChangeListener(new PayWithBalanceShortCheckedListener(this));
}
@Override
protected void onDestroy() {
	// All six receivers registered in onCreate are released here, and each must have been
	// registered, or unregisterReceiver throws IllegalArgumentException.
	super.onDestroy();
	unregisterReceiver(paymentResultReceiver);
	unregisterReceiver(alipayCloseReceiver);
	unregisterReceiver(closeOrderReceiver);
	unregisterReceiver(balanceRefreshReceiver);
	unregisterReceiver(setPasswordReceiver);
	unregisterReceiver(halfBackReceiver);
}
//供其他包中的监听器和广播接收器访问
public static CheckBox getBalanceCheckBox(PayWithBalanceShortActivity activity) {
	return activity.balanceCheckBox;
}
public static TextView getBalanceText(PayWithBalanceShortActivity activity) {
	return activity.balanceText;
}
public static TextView getUseBalanceText(PayWithBalanceShortActivity activity) {
	return activity.useBalanceText;
}
public static TextView getBalanceTotalText(PayWithBalanceShortActivity activity) {
	return activity.balanceTotalText;
}
public static LinearLayout getCheckLayout(PayWithBalanceShortActivity activity) {
	return activity.checkLayout;
}
public static LinearLayout getPayHintLayout(PayWithBalanceShortActivity activity) {
	return activity.payHintLayout;
}
public static PlaceOrderResponse getOrderResponse(PayWithBalanceShortActivity activity) {
	return activity.orderResponse;
}
public static LinearLayout getCouponHintLayout(PayWithBalanceShortActivity activity) {
	return activity.couponHintLayout;
}
public static LinearLayout getPayAmountLayout(PayWithBalanceShortActivity activity) {
	return activity.payAmountLayout;
}
public static void triggerFinish(PayWithBalanceShortActivity activity) {
	activity.finishWithResult();
}
public static LinearLayout getMessageLayout(PayWithBalanceShortActivity activity) {
	return activity.messageLayout;
}
/**
 * These strings are the order's values exactly as received, not the formatted display text; the
 * balance is never replaced by the "0" fallback.
 */
public static String getMoneyValue(PayWithBalanceShortActivity activity) {
	return activity.moneyValue;
}
public static String getLastPaid(PayWithBalanceShortActivity activity) {
	return activity.lastPaid;
}
public static DecimalFormat getPriceFormat(PayWithBalanceShortActivity activity) {
	return activity.priceFormat;
}
public static String getBalanceValue(PayWithBalanceShortActivity activity) {
	return activity.balanceValue;
}
public static LinearLayout getRemainLayout(PayWithBalanceShortActivity activity) {
	return activity.remainLayout;
}
public static TextView getPayLabel(PayWithBalanceShortActivity activity) {
	return activity.payLabel;
}
public static TextView getPayAmountText(PayWithBalanceShortActivity activity) {
	return activity.payAmountText;
}
/**
 * Shows the pay-password dialog, which helpers cannot open directly because the method is private.
 */
public static void triggerSetPassword(PayWithBalanceShortActivity activity) {
	activity.showSetPasswordDialog();
}
public static SharedPreferences getPrefs(PayWithBalanceShortActivity activity) {
	return activity.prefs8;
}
}
