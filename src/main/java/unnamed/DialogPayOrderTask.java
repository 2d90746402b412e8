/*
 * Sends one pay-order request off the main thread and turns the server reply into UI actions. The
 * constructor stores the order, the goods info, the method code and an optional
 * PayPasswordInputDialog. onPreExecute shows a loading dialog or arms a 50-second timer, and
 * doInBackground calls ApiClient.payOrder. onPostExecute branches on ret, payState, rcode and
 * isAllBalance: it starts WeChat pay, toasts an error, reshapes the pay dialog or posts a Bundle
 * to the result handler. The pay dialog is shared with ButtonClickListener and
 * DismissCountDownTimer, and each closer nulls it so a second close does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.entity.OneKey;
import com.elreza.response.PayOrderResponse;
import com.elreza.response.PlaceOrderResponse;
import com.elreza.utils.Utils;
import com.elreza.wxapi.WXPayEntryActivity;
import com.wwt.hotel.R;

public class DialogPayOrderTask extends AsyncTask<Void, Void, PayOrderResponse> {

/**
 * Holds the same object doInBackground returns; onPostExecute reads its detail items to build the
 * pay_message list.
 */
private PayOrderResponse payOrderResponse;

private ApiClient payService;
private Dialog loadingDialog;
private PayOrderResponse payResponse;
private String errorMessage;
private LinearLayout inputLayout;
/**
 * Package-visible so DismissCountDownTimer can check it. It stays null until bindViews runs on a
 * ret of -1 with a pay dialog present.
 */
LinearLayout loadLayout;
private LinearLayout errorLayout;
private TextView errorTextView;
Context context;
private PlaceOrderResponse placeOrderResponse;
private String payType, locationCode, errorCode, resultStatus,
		oneKeyFlag, tipText, payKey;
/**
 * Method code chosen by PayMethodView. ButtonClickListener and the success branch call trim() on
 * it, so it must not be null.
 */
String payMethod;
private Button okButton;
private Utils utils;
private Handler resultHandler;
private TransferGoodsInfo goodsInfo;
private String payParam;
/**
 * Null when no password was asked for; dismissDialog and the timer set it back to null after
 * closing it.
 */
PayPasswordInputDialog payDialog;
private int buttonType;
private TextView payTipMessage;
private boolean showInput;
private String couponId;

public DialogPayOrderTask(Context context,
		PlaceOrderResponse placeOrderResponse,
		TransferGoodsInfo transferGoodsInfo, String locationCode,
		String payMethod, String pay, Handler payResultHandler,
		String payParam, PayPasswordInputDialog payDialog, int buttonType,
		String couponId) {
	payService = ApiClient.getInstance();
	utils = Utils.getInstance();
	this.context = context;
	this.placeOrderResponse = placeOrderResponse;
	this.locationCode = locationCode;
	this.resultHandler = payResultHandler;
	this.payMethod = payMethod;
	this.goodsInfo = transferGoodsInfo;
	this.payParam = payParam;
	this.payDialog = payDialog;
	// Raw pay password or null; doInBackground escapes it with Utils.escapeXml before sending.
	this.payKey = pay;
	this.buttonType = buttonType;
	this.couponId = couponId;
}

@Override
protected void onPreExecute() {

	// When a pay dialog is already on screen, no second progress dialog is shown. Instead the
	// timer closes that dialog if its loading view is still visible after 50000 ms.
	if (payDialog == null) {
		// 支付进度条
		loadingDialog = new LoadingDialogBuilder(
				(Activity) context, "正在支付,请稍等...").show();
	} else {
		// 50秒后若仍在加载则销毁支付窗口
		CountDownTimer timer = new DismissCountDownTimer(
				this, 50000L, 1000L);
		timer.start();
	}

}

/**
 * 支付订单任务
 */
@Override
protected PayOrderResponse doInBackground(Void... params) {
	// Any exception, including a failed network call, is printed and becomes a null result, which
	// onPostExecute reports with the connect_error string.
	try {

		AppConstants.log("devuser", "pay couponid" + couponId);
		payOrderResponse = payService.payOrder(context,
				placeOrderResponse.getOrderId(),
				placeOrderResponse.getTeamId(), payMethod,
				goodsInfo.getGoodsTag(), utils.escapeXml(payKey),
				couponId);
		return payOrderResponse;

	} catch (Exception e) {
		e.printStackTrace();
	}

	return null;
}

@Override
protected void onPostExecute(PayOrderResponse result) {

	// Only set when there was no pay dialog, so this is null in the password flow.
	if (loadingDialog != null) {
		loadingDialog.dismiss();
	}

	if (result != null) {

		resultStatus = result.getRet();

		// ret 0 means the order was accepted. payState then selects WeChat (2), an error toast
		// (-1), or handing the result on.
		if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("0")) {

			// 支付成功时销毁对话框
			dismissDialog();
			payType = result.getPayState();

			// 如果是微信支付
			if (!TextUtils.isEmpty(payType) && payType.equals("2")) {

				Intent intent = new Intent(context,
						WXPayEntryActivity.class);
				intent.putExtra("isOrderOrCoupons",
						placeOrderResponse.getHasWwq());
				intent.putExtra("orderdesc", goodsInfo.getGoodsName());
				intent.putExtra("orderid",
						placeOrderResponse.getOrderId());
				intent.putExtra("price", placeOrderResponse.getAmount());
				intent.putStringArrayListExtra(
						"pay_message",
						PayMessageHelper
								.buildPayMessages(payOrderResponse
										.getDetailItems()));
				context.startActivity(intent);
			} else if (!TextUtils.isEmpty(payType) && payType.equals("-1")) {

				errorMessage = result.getText();
				if (!TextUtils.isEmpty(errorMessage)) {
					Toast.makeText(context, errorMessage,
							Toast.LENGTH_SHORT).show();
				}
			} else {

				// Every accepted path other than WeChat and payState -1 sends this broadcast and
				// then posts a Message to resultHandler.
				Intent reToPayIntent = new Intent(
						"com.wwt.hotel.half_back_reciever");
				context.sendBroadcast(reToPayIntent);

				// 不是余额一键支付
				if (!payMethod.trim().equals("5")
						&& !payMethod.trim().equals("6")) {
					payResponse = result;
					Message msg = new Message();
					Bundle b = new Bundle();
					b.putString("paytype", payMethod);
					b.putParcelable("GOODSINFO", goodsInfo);
					b.putParcelable("PAYORDERINFO", payResponse);
					b.putParcelable("PLACEORDERINFODETAIL",
							placeOrderResponse);
					b.putString("lo", locationCode);
					b.putStringArrayList(
							"pay_message",
							PayMessageHelper
									.buildPayMessages(payOrderResponse
											.getDetailItems()));

					msg.setData(b);

					resultHandler.sendMessage(msg);
				} else {

					payResponse = result;
					errorCode = result.getRcode();
					// 用余额全付的标志，等于0时用余额全付，否则用余额一键支付
					oneKeyFlag = payResponse.getIsAllBalance();
					// 现有余额全部支付
					if (oneKeyFlag != null && oneKeyFlag.trim().equals("0")) {

						Message msg = new Message();
						Bundle b = new Bundle();
						b.putString("paytype", payMethod);
						b.putParcelable("GOODSINFO", goodsInfo);
						b.putParcelable("PAYORDERINFO", payResponse);
						b.putParcelable("PLACEORDERINFODETAIL",
								placeOrderResponse);
						b.putString("lo", locationCode);
						b.putStringArrayList(
								"pay_message",
								PayMessageHelper
										.buildPayMessages(payOrderResponse
												.getDetailItems()));

						msg.setData(b);
						resultHandler.sendMessage(msg);
					} else {
						// 余额一键支付
						OneKey onekey = result.getOneKey();
						Message msg = new Message();
						Bundle b = new Bundle();
						b.putString("paytype", payMethod);
						b.putParcelable("GOODSINFO", goodsInfo);
						b.putParcelable("ONEKEY", onekey);
						b.putParcelable("PLACEORDERINFODETAIL",
								placeOrderResponse);
						b.putString("lo", locationCode);
						b.putString("p", payParam);
						b.putStringArrayList(
								"pay_message",
								PayMessageHelper
										.buildPayMessages(payOrderResponse
												.getDetailItems()));

						msg.setData(b);
						resultHandler.sendMessage(msg);
					}

				}
			}
		} else if (!TextUtils.isEmpty(resultStatus)
				&& resultStatus.equals("-1")) {

			// 获取对话框中显示的view值
			bindViews(payDialog);

			errorMessage = result.getText();
			errorCode = result.getRcode();

			// rcode -1 and -2 close the dialog and toast, and -3 reshapes it. Any other non-empty
			// rcode leaves the dialog as it is, and an empty or null rcode closes it and toasts.
			if (errorCode != null && !errorCode.trim().equals("")) {
				if (errorCode.equals("-1")) {
					dismissDialog();
					if (errorMessage != null
							&& !"".trim().equals(errorMessage)) {
						Toast.makeText(context, errorMessage,
								Toast.LENGTH_SHORT).show();
					}
				}
				else if (errorCode.equals("-2")) {

					dismissDialog();
					if (errorMessage != null
							&& !"".trim().equals(errorMessage)) {
						Toast.makeText(context, errorMessage,
								Toast.LENGTH_SHORT).show();
					}
				} else if (errorCode.equals("-3")) {
					tipText = result.getPaypwdMsg();
					if (tipText != null && !"".trim().equals(tipText)
							&& payDialog != null) {

						// useBalance 1 shows the tip above the password input. Otherwise the error
						// panel shows the tip and its OK button is wired to ButtonClickListener
						// with this task's buttonType; for example, 3 broadcasts
						// refresh_balance_short.
						showInput = ("1".equals(result.getUseBalance()));
						if (showInput) {
							payTipMessage
									.setText(tipText);
							inputLayout
									.setVisibility(View.VISIBLE);
							loadLayout
									.setVisibility(View.GONE);
						} else {

							inputLayout.setVisibility(View.GONE);
							loadLayout.setVisibility(View.GONE);
							errorLayout.setVisibility(View.VISIBLE);

							errorTextView
									.setText(tipText);
							bindOkButton(buttonType,
									context);
						}

					}
					else {
						dismissDialog();
					}
				}
			} else {
				dismissDialog();
				if (errorMessage != null
						&& !"".trim().equals(errorMessage)) {
					Toast.makeText(
							context,
							result.getText(),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {

			// A ret other than 0 or -1, including an empty one, closes the dialog and toasts the
			// server text when it is non-empty.
			dismissDialog();
			errorMessage = result.getText();
			if (errorMessage != null
					&& !"".trim().equals(errorMessage)) {
				Toast.makeText(context, result.getText(),
						Toast.LENGTH_SHORT).show();
			}
		}
	} else {

		// A null result only comes from an exception caught in doInBackground.
		dismissDialog();
		Toast.makeText(
				context,
				context.getResources().getString(
						R.string.connect_error), Toast.LENGTH_SHORT)
				.show();
	}
}

/**
 * 销毁支付窗口
 */
void dismissDialog() {
	// Nulling the field turns later calls into no-ops.
	if (payDialog != null) {
		payDialog.dismiss();
		payDialog = null;
	}
}

/**
 * 点击确定执行的事件
 */
private void bindOkButton(final int params, final Context context) {
	okButton.setOnClickListener(new ButtonClickListener(this,
			params));
}

/**
 * 获取对话框中的控件
 */
private void bindViews(PayPasswordInputDialog dialog) {
	// Looks the views up in the password dialog's layout. With a null dialog every field keeps its
	// earlier value.
	if (dialog != null) {
		inputLayout = (LinearLayout) dialog
				.findViewById(R.id.inputlayout);
		loadLayout = (LinearLayout) dialog
				.findViewById(R.id.loadlayout);
		errorLayout = (LinearLayout) dialog
				.findViewById(R.id.errorlayout);
		payTipMessage = (TextView) dialog
				.findViewById(R.id.paytipmessage);

		errorTextView = (TextView) dialog
				.findViewById(R.id.errortextview);
		okButton = (Button) dialog.findViewById(R.id.btn_ok2);
	}

}
}
