package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elreza.alipay.AlipayFailedActivity;

import org.json.JSONObject;

/**
 * Result of an Alipay app payment: only resultStatus 9000 with a result signed by the server's
 * public key counts as paid and opens the success page; anything else opens the failure page.
 */
class AlipayHandler extends Handler {

	final AlipayPayment payment;

	AlipayHandler(AlipayPayment payment) {
		this.payment = payment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			payment.dismissDialog();
			AppConstants.firstLoginFlag = true;
			String result = String.valueOf(msg.obj);
			String status = "";
			try {
				JSONObject resultJSON = DialogUtil.parseKeyValues(result, ";");
				status = resultJSON.optString("resultStatus").replace("{", "").replace("}", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("9000".equals(status)
					&& new PayResultVerifier(result, payment.response.getPubKey()).verifySign() == 2) {
				PayTypeHandler.launchWxPay(payment.context, payment.extra, payment.params.getFirst(),
						payment.params.getThird(), payment.orderNo, payment.items);
			} else {
				Intent intent = new Intent(payment.context, AlipayFailedActivity.class);
				intent.putExtra("alipay_failed", "");
				intent.putExtra("ordertotalfee", payment.orderNo);
				intent.putExtra("orderid", payment.params.getThird());
				intent.putExtra("title", payment.params.getFirst());
				payment.context.startActivity(intent);
			}
		}
		super.handleMessage(msg);
	}
}
