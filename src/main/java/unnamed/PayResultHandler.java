/*
 * Handles payment results for WXPayEntryActivity. Before dispatching, every message reloads the
 * coupon flag, order description, order id and amount from the activity's preferences, plus
 * AppConstants.couponList; a missing key gives an empty string. what 0 refreshes the screen and 1
 * opens AlipayFailedActivity and finishes. 2 shows a short cancel toast and finishes, and other
 * codes only reload the stored fields.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elreza.alipay.AlipayFailedActivity;
import com.elreza.wxapi.WXPayEntryActivity;

public class PayResultHandler extends Handler {
    final WXPayEntryActivity activity;

    public PayResultHandler(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        WXPayEntryActivity.setOrderOrCoupons(activity, WXPayEntryActivity.getPrefs(activity).getString(AppConstants.wxHasWowoCouponKey, ""));
        WXPayEntryActivity.setPayMessages(activity, AppConstants.couponList);
        WXPayEntryActivity.setOrderDesc(activity, WXPayEntryActivity.getPrefs(activity).getString(AppConstants.wxPayDescKey, ""));
        WXPayEntryActivity.setOrderId(activity, WXPayEntryActivity.getPrefs(activity).getString(AppConstants.wxPayOrderIdKey, ""));
        WXPayEntryActivity.setPrice(activity, WXPayEntryActivity.getPrefs(activity).getString(AppConstants.wxPayAmountKey, ""));
        switch (msg.what) {
            case 0:
                WXPayEntryActivity.refresh(activity);
                break;
            case 1:
                // The extras are read back through the getters set above, so they carry the
                // preference values loaded for this message.
                Intent intent = new Intent(activity, AlipayFailedActivity.class);
                intent.putExtra("alipay_failed", "");
                intent.putExtra("ordertotalfee", WXPayEntryActivity.getPrice(activity));
                intent.putExtra("orderid",WXPayEntryActivity.getOrderId(activity));
                intent.putExtra("title",WXPayEntryActivity.getOrderDesc(activity));
                WXPayEntryActivity.getContext(activity).startActivity(intent);
                activity.finish();
                break;
            case 2:
                Toast.makeText(WXPayEntryActivity.getContext(activity), "用户中途取消", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            default:
                break;
        }
    }
}
