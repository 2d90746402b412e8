/*
 * Drives the purchase web page inside the buy activity. Each page load shows its progress bar and
 * each finished load hides it. Links to the fixed com.55.pay pseudo-host are handled here instead
 * of being loaded. Continue-buy and coupon links close the order-detail screen by broadcast and
 * then finish the activity; the login link opens the login screen. The client link reads the
 * session id and order id from the URL and starts a PayOrderTask. AppConstants.firstLoginFlag lets
 * only one payment start, until a failure or CloseBuyListener sets it back to true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreza.BuyActivity;
import com.elreza.LoginRegActivity;
import com.elreza.my55.WoWoCouponsActivity;
import com.wwt.hotel.R;

public class BuyWebViewClient extends WebViewClient {

	public BuyWebViewClient(final BuyActivity activity) {
		this.activity = activity;
	}

	public void onPageFinished(final WebView view, final String url) {
		BuyActivity.getProgressBar(activity).setVisibility(View.GONE);
		activity.setProgressBarVisibility(false);
	}

	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		BuyActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		activity.setProgressBarVisibility(true);
	}

	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		boolean ret = false;

		// Both continue-buy and coupon links first hand the URL to the activity's session
		// handling, then broadcast "close" before the activity finishes.
		if (url.startsWith("http://com.55.pay/continuebuy")) {
			BuyActivity.handleSessionUrl(activity, url);

			// 关闭支付完成后的订单详情界面
			final Intent broadcast = new Intent("com.wwt.hotel.10002");
			broadcast.putExtra("state", "close");
			activity.sendBroadcast(broadcast);

			activity.finish();

			ret = true;
		} else if (url.startsWith("http://com.55.pay/wowoconpon")) {
			BuyActivity.handleSessionUrl(activity, url);

			// 关闭支付完成后的订单详情界面
			final Intent broadcast = new Intent("com.wwt.hotel.10002");
			broadcast.putExtra("state", "close");
			activity.sendBroadcast(broadcast);

			final Intent intent = new Intent(activity, WoWoCouponsActivity.class);
			intent.putExtra("ok", 0);
			activity.startActivity(intent);

			activity.finish();

			ret = true;
		} else if (url.startsWith("http://com.55.pay/login")) {
			final Intent intent = new Intent(activity, LoginRegActivity.class);
			intent.putExtra("enter", "webview");

			activity.startActivity(intent);

			ret = true;
		} else if (url.startsWith("http://com.55.pay/client")) {

			// The flag is cleared before any work starts, so a second client link that arrives
			// meanwhile does nothing and is still consumed.
			if (AppConstants.firstLoginFlag) {
				AppConstants.firstLoginFlag = false;

				// 保存wwsid
				final int start = url.indexOf("wwsid=") > 0 ? url.indexOf("wwsid=") + 6 : -1;

				if (start > 0) {
					final String session = url.substring(start).trim();

					final int end = session.indexOf("&");
					final String newSession = end >= 0 ? session.substring(0, end) : session;
					if (newSession.length() > 0) {
						BuyActivity.getSharedPrefs(activity).edit().putString("sessionid", newSession).commit();
					}
				}

				//保存订单id
				final int second = url.indexOf("orderid=") > 0 ? url.indexOf("orderid=") + 8 : -1;

				if (second > 0) {
					// Everything after orderid= is taken, so any parameters that follow stay in
					// the order id. A fresh FourStrings replaces the previous helper.
					final String oid = url.substring(second);

					if (oid.length() > 0) {
						BuyActivity.setPayHelper(activity, new FourStrings());
						BuyActivity.getPayHelper(activity).setThird(oid);
					}
				}

				// 支付订单
				final Object[] mTaskParams = {BuyActivity.getAppContext(activity), BuyActivity.getPayHelper(activity)};

				// 判断网络是否良好
				final NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				if (info != null) {
					final PayOrderTask payOrderTask = new PayOrderTask(activity);
					payOrderTask.execute(new FourStrings[] {BuyActivity.getPayHelper(activity)});
				} else {
					// With no active network the flag is reset, so the next client link can try
					// again.
					AppConstants.firstLoginFlag = true;
					DialogUtil.showDialog((Activity) BuyActivity.getAppContext(activity), "提示", "网络异常，请稍后重试!",
							R.drawable.info);
				}
			}

			ret = true;
		}

		// Any other URL falls back to WebViewClient's default handling.
		if (!ret) {
			ret = super.shouldOverrideUrlLoading(view, url);
		}

		return ret;

	}

	final BuyActivity activity;

}
