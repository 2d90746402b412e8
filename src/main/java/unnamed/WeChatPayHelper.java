/*
 * Starts a WeChat payment from a server pay-order reply as soon as it is constructed. The
 * constructor first calls isWeChatSupported, which also creates the api client that sendPayRequest
 * needs. If support is confirmed, it saves the order details to preferences and a static coupon
 * list, registers the app id and sends the PayReq. Otherwise it shows a notice dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elreza.response.PayOrderResponse;
import com.elreza.response.PlaceOrderResponse;
import com.wwt.hotel.R;

import java.util.ArrayList;

public class WeChatPayHelper {

	private Context context;
	private IWXAPI api;
	private PayOrderResponse payOrder;
	private SharedPreferences prefs;

	public WeChatPayHelper(Context context, PayOrderResponse payOrder,
						   PlaceOrderResponse placeOrder, ArrayList couponList, String payDesc) {
		this.context = context;
		this.payOrder = payOrder;
		prefs = context.getSharedPreferences("wowoPrefs",
				Context.MODE_PRIVATE);

		if (isWeChatSupported()) {
			SharedPreferences.Editor editor = prefs.edit();
			// Order id, amount, description and hasWwq are written together with a single commit
			// before the request goes out.
			editor.putString(AppConstants.wxHasWowoCouponKey,
					placeOrder.getHasWwq());
			editor.putString(
					AppConstants.wxPayAmountKey,
					placeOrder.getAmount());
			editor.putString(AppConstants.wxPayDescKey, payDesc);
			editor.putString(
					AppConstants.wxPayOrderIdKey,
					placeOrder.getOrderId());
			editor.commit();
			AppConstants.couponList = couponList;
			api.registerApp(payOrder.getWxAppId());
			sendPayRequest();
		}else {
			showNotInstalledDialog();
		}

	}

	private void sendPayRequest() {
		PayReq request = new PayReq();
		request.appId = payOrder.getWxAppId();
		request.partnerId = payOrder.getWxPartnerId();
		request.prepayId = payOrder.getWxPrepayId();
		request.nonceStr = payOrder.getWxNonceStr();
		request.timeStamp = payOrder.getWxTimestamp();
		request.packageValue = payOrder.getWxPackageValue();
		request.sign = payOrder.getWxSign();
		// extData is set only when the reply has non-empty text; otherwise the request keeps its
		// default.
		if (!TextUtils.isEmpty(payOrder.getWxExtData())) {
			request.extData = payOrder.getWxExtData();
		}

		api.sendReq(request);
	}

	private void showNotInstalledDialog() {
		MessageDialog dialog = new MessageDialog(context);
		dialog.setContentTextWithGravity(
				"您还未安装微信客户端，或微信客户端版本太低。请选择其他支付方式。",
				Gravity.CENTER);
		dialog.setOkButtonRes(R.string.bt_confirm,
				new WeChatNoticeDismissListener(this, dialog));
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 是否已安装支持支付的微信客户端
	 * @return true 支持微信；false 不支持微信
     */
	public boolean isWeChatSupported() {
		api = WXAPIFactory.createWXAPI(context,payOrder.getWxAppId());
		// Creating the client here overwrites api on every call. Support means the installed
		// client's reported level is at least the fixed threshold.
		return api.getWXAppSupportAPI() >= 570425345;
	}
}
