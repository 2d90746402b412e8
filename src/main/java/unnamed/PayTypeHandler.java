/*
 * Routes a payment request to the matching payment screen or helper. The request arrives as a
 * Message whose Bundle carries a numeric paytype and parcelled order objects. handleMessage copies
 * the bundle values into fields, derives the order description, then switches on paytype. Some
 * codes open a web activity at a decoded URL, some start the WeChat entry activity, AlipayPayment
 * or WeChatPayHelper, and several choose between two of these by the pay order's isAllBalance
 * value. Each message overwrites every field except payState, which keeps its previous value when
 * the bundle has no PAYORDERINFO.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.createorder.AlipayWebActivity;
import com.elreza.createorder.InternetBalanceModifyActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.response.PayOrderResponse;
import com.elreza.response.PlaceOrderResponse;
import com.elreza.wxapi.WXPayEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class PayTypeHandler extends Handler {

	private String locale;
	private Context context;

	private TransferGoodsInfo goodsInfo;
	private PayOrderResponse payOrder;
	private PlaceOrderResponse placeOrder;

	private Bundle data;
	private String payType;
	private String payState;
	private ArrayList payMessages;
	private String orderDesc;

	public PayTypeHandler(Context context) {
		this.context = context;

	}

	/**
	 * Starts WXPayEntryActivity with the same five extras that the inline WeChat branches build by
	 * hand; case 12 uses it.
	 */
	public static void launchWxPay(Context context, String orderOrCoupons, String orderDesc, String orderId, String amount, ArrayList payMessages) {

		Intent intent = new Intent(context, WXPayEntryActivity.class);
		intent.putExtra("isOrderOrCoupons", orderOrCoupons);
		intent.putExtra("orderdesc", orderDesc);
		intent.putExtra("orderid", orderId);
		intent.putExtra("price", amount);
		intent.putStringArrayListExtra("pay_message", payMessages);
		context.startActivity(intent);
	}

	@Override
	public void handleMessage(Message msg) {
		// paytype must be present and numeric, or the parseInt in the switch throws.
		data = msg.getData();
		payType = data.getString("paytype");
		locale = data.getString("lo");
		payMessages = data.getStringArrayList("pay_message");
		goodsInfo = data.getParcelable("GOODSINFO");
		placeOrder = data.getParcelable("PLACEORDERINFODETAIL");
		payOrder = data.getParcelable("PAYORDERINFO");

		// A non-empty pay order title wins; otherwise the goods name is used, which then requires
		// GOODSINFO in the bundle.
		if ((payOrder != null) && (!TextUtils.isEmpty(payOrder.getStitle()))) {
			orderDesc = payOrder.getStitle();
		} else {
			orderDesc = goodsInfo.getGoodsName();
		}
		if (payOrder != null) {
			payState = payOrder.getIsAllBalance();
		}

		switch (Integer.parseInt(payType)) {

		case 0:
			// isAllBalance "1" opens the balance screen with the three parcelables and the locale;
			// any other value, null included, opens WeChat with the amount and id from the placed
			// order.
			if (!TextUtils.isEmpty(payState) && payState.equals("1")) {
				Intent in_balance = new Intent(context, InternetBalanceModifyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("PAYORDERINFO", payOrder);
				bundle.putParcelable("PLACEORDERINFODETAIL", placeOrder);
				bundle.putParcelable("GOODSINFO", goodsInfo);
				bundle.putString("lo", locale);
				in_balance.putExtras(bundle);

				context.startActivity(in_balance);
			} else {
				Intent in_balance = new Intent(context, WXPayEntryActivity.class);
				in_balance.putExtra("isOrderOrCoupons", placeOrder.getHasWwq());
				in_balance.putExtra("orderdesc", this.orderDesc);
				in_balance.putExtra("orderid", placeOrder.getOrderId());
				in_balance.putExtra("price", placeOrder.getAmount());
				in_balance.putStringArrayListExtra("pay_message", payMessages);
				context.startActivity(in_balance);
			}
			break;

		// Any exception here, including a null pay order or URL, ends in a short toast instead of
		// leaving handleMessage.
		case 1:
			Intent intent = new Intent(context, AlipayWebActivity.class);
			try {
				// getUrl is decoded as UTF-8 URL text and passed on as alipayurl.
				intent.putExtra("alipayurl", URLDecoder.decode(payOrder.getUrl(), "UTF-8"));
				intent.putExtra("title", this.orderDesc);
				context.startActivity(intent);

			} catch (Exception e) {
				Toast.makeText(context, "Exception", Toast.LENGTH_SHORT).show();
			}
			break;

		case 2:

			// The new AlipayPayment is not kept, so only its constructor receives the title,
			// description, order id and price packed here.
			FourStrings fourStrings1 = new FourStrings();
			fourStrings1.setSecond(payOrder.getDesc());
			fourStrings1.setThird(placeOrder.getOrderId());
			fourStrings1.setFirst(payOrder.getStitle());
			fourStrings1.setFourth(payOrder.getPrice());
			new AlipayPayment(context, fourStrings1, payOrder, placeOrder.getAmount(), payMessages, placeOrder.getHasWwq());

			break;

		case 3:
			// "1" opens the web page and "0" after trimming opens WeChat; anything else does
			// nothing, so " 1" fails the first test, trims to "1", not "0", and is ignored.
			if (!TextUtils.isEmpty(payState) && payState.equals("1")) {
				Intent intent1 = new Intent(context, AlipayWebActivity.class);
				try {
					intent1.putExtra("alipayurl", URLDecoder.decode(payOrder.getUrl(), "UTF-8"));
					intent1.putExtra("title", this.orderDesc);
					context.startActivity(intent1);

				} catch (Exception e) {
					Toast.makeText(context, "Exception", Toast.LENGTH_SHORT).show();
				}
			} else {
				// This branch acts only on a non-null payState.
				if (payState != null && payState.trim().equals("0")) {
					Intent in_alipay = new Intent(context, WXPayEntryActivity.class);
					in_alipay.putExtra("isOrderOrCoupons", placeOrder.getHasWwq());
					in_alipay.putExtra("orderdesc", this.orderDesc);
					in_alipay.putExtra("orderid", placeOrder.getOrderId());
					in_alipay.putExtra("price", placeOrder.getAmount());
					in_alipay.putStringArrayListExtra("pay_message", payMessages);
					context.startActivity(in_alipay);
				}
			}

			break;

		// Same split as case 3, except that "1" goes to AlipayPayment instead of the web page.
		case 4:
			if (!TextUtils.isEmpty(payState) && payState.equals("1")) {
				FourStrings fourStrings = new FourStrings();
				fourStrings.setSecond(payOrder.getDesc());
				fourStrings.setThird(placeOrder.getOrderId());
				fourStrings.setFirst(payOrder.getStitle());
				fourStrings.setFourth(payOrder.getPrice());
				new AlipayPayment(context, fourStrings, payOrder, placeOrder.getAmount(), payMessages, placeOrder.getHasWwq());

			} else {
				if (payState != null && payState.trim().equals("0")) {
					Intent in_alipay = new Intent(context, WXPayEntryActivity.class);
					in_alipay.putExtra("isOrderOrCoupons", placeOrder.getHasWwq());
					in_alipay.putExtra("orderdesc", this.orderDesc);
					in_alipay.putExtra("orderid", placeOrder.getOrderId());
					in_alipay.putExtra("price", placeOrder.getAmount());
					in_alipay.putStringArrayListExtra("pay_message", payMessages);
					context.startActivity(in_alipay);
				}
			}

			break;

		// Like case 1, but only UnsupportedEncodingException is caught, so other exceptions
		// propagate out of handleMessage.
		case 7:
			Intent intent3 = new Intent(context, AlipayWebActivity.class);
			try {
				intent3.putExtra("alipayurl", URLDecoder.decode(payOrder.getUrl(), "UTF-8"));
				intent3.putExtra("title", this.orderDesc);
				context.startActivity(intent3);

			} catch (UnsupportedEncodingException e) {
				Toast.makeText(context, "UnsupportedEncodingException", Toast.LENGTH_SHORT).show();
			}
			break;

		// Same split as case 3; here too only the encoding exception is caught.
		case 8:
			if (!TextUtils.isEmpty(payState) && payState.equals("1")) {
				Intent intent2 = new Intent(context, AlipayWebActivity.class);
				try {
					intent2.putExtra("alipayurl", URLDecoder.decode(payOrder.getUrl(), "UTF-8"));
					intent2.putExtra("title", this.orderDesc);
					context.startActivity(intent2);

				} catch (UnsupportedEncodingException e) {
					Toast.makeText(context, "UnsupportedEncodingException", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (payState != null && payState.trim().equals("0")) {
					Intent in_alipay = new Intent(context, WXPayEntryActivity.class);
					in_alipay.putExtra("isOrderOrCoupons", placeOrder.getHasWwq());
					in_alipay.putExtra("orderdesc", this.orderDesc);
					in_alipay.putExtra("orderid", placeOrder.getOrderId());
					in_alipay.putExtra("price", placeOrder.getAmount());
					in_alipay.putStringArrayListExtra("pay_message", payMessages);
					context.startActivity(in_alipay);
				}
			}

			break;

		// Goes to WeChatPayHelper whatever isAllBalance holds.
		case 11:

			new WeChatPayHelper(context, payOrder, placeOrder, payMessages, orderDesc);

			break;

		// "1" goes to WeChatPayHelper and trimmed "0" to launchWxPay; other values, or null, do
		// nothing.
		case 12:

			/* 微信支付 */
			if (!TextUtils.isEmpty(payState) && payState.equals("1")) {

				new WeChatPayHelper(context, payOrder, placeOrder, payMessages, orderDesc);

			} else if (payState != null && payState.trim().equals("0")) {
				launchWxPay(context, placeOrder.getHasWwq(), orderDesc, placeOrder.getOrderId(), placeOrder.getAmount(), payMessages);
			}

			break;

		// Codes with no case, such as 5, 6, 9 and 10, are ignored.
		default:
			break;
		}

	}
}
