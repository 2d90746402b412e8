package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat app and its SDK. By default WeChat is not installed: isWXAppInstalled()
 * is false, getWXAppSupportAPI() is 0 and sendReq returns false. Only a test's own call to
 * setAppForTest installs it, with an API level and the pay answer. An installed stand-in answers
 * each request the way WeChat does, by starting this app's activity named ...wxapi.WXPayEntryActivity
 * (a PayReq) or ...wxapi.WXEntryActivity (a share) with the answer, which handleIntent hands to
 * onResp: a share answers 0 (sent); a payment answers the set code, by default -2 (the user left
 * without paying), so nobody pays unless a test says so. An installed WeChat remembers the app id
 * registered with it last; setAppForTest forgets it. It reads no setting.
 */
public class WXAPIFactory {
	private static int supportApi;
	private static int payErrCode = -2;
	private static String registeredApp;

	public static void setAppForTest(int supportApiLevel, int payAnswerErrCode) {
		supportApi = supportApiLevel;
		payErrCode = payAnswerErrCode;
		registeredApp = null;
	}

	public static String getRegisteredAppForTest() {
		return registeredApp;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				if (isWXAppInstalled()) {
					registeredApp = id;
				}
				return isWXAppInstalled();
			}

			public boolean isWXAppInstalled() {
				return supportApi > 0;
			}

			public int getWXAppSupportAPI() {
				return supportApi;
			}

			public boolean sendReq(BaseReq req) {
				if (!isWXAppInstalled()) {
					return false;
				}
				boolean pay = req instanceof PayReq;
				Intent answer = new Intent();
				answer.putExtra("wxapi_type", pay ? 5 : 2);
				answer.putExtra("wxapi_errcode", pay ? payErrCode : 0);
				if (pay) {
					answer.putExtra("wxapi_prepayid", ((PayReq) req).prepayId);
				}
				String entry = pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
				try {
					for (ActivityInfo activity : context.getPackageManager().getPackageInfo(
							context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
						if (activity.name.endsWith(entry)) {
							answer.setComponent(new ComponentName(context.getPackageName(), activity.name));
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
				if (answer.getComponent() == null) {
					return false;
				}
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(answer);
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				int type = intent.getIntExtra("wxapi_type", 0);
				BaseResp resp;
				if (type == 5) {
					PayResp payResp = new PayResp();
					payResp.prepayId = intent.getStringExtra("wxapi_prepayid");
					resp = payResp;
				} else if (type == 2) {
					resp = new SendMessageToWX.Resp();
				} else {
					return false;
				}
				resp.errCode = intent.getIntExtra("wxapi_errcode", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
