package com.elreza.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/** Bind the mobile number from the account tab: the web page's success address closes it with the new session. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsPhoneWebViewActivityTest {

	@Test
	public void theBindPagesSuccessStoresTheNewSessionAndCloses() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 0, false);
		ApiClient.getInstance().fetchConfig(app); // the background login, which gives the page addresses
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		String base = prefs.getString("bindmobile_url", "");
		Activity account = AppRun.start(new Intent(app, AccountActivity.class));
		account.findViewById(R.id.modify_phonenumber).performClick();
		Activity a = AppRun.start(AppRun.next(account));
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals(base + "/ClientPayPassword/ChangePhone.ashx?session=" + prefs.getString("sessionid", ""),
				shadowOf(web).getLastLoadedUrl());

		bound(a, "13900000001", "S2NEW");

		assertTrue(a.isFinishing());
		assertEquals("S2NEW", prefs.getString("sessionid", ""));
	}

	/** Ends the binding page on the address the server gives when the number is bound (key: the new session, or empty). */
	public static void bound(Activity page, String mobile, String key) {
		WebView web = (WebView) page.findViewById(R.id.webview);
		String base = AccountSettingsPhoneWebViewActivity.getBindMobileUrl((AccountSettingsPhoneWebViewActivity) page);
		shadowOf(web).getWebViewClient().onPageFinished(web, base + "/55tuan/Success?isOk=1&mobile=" + mobile + "&key=" + key + "&msg=%E7%BB%91%E5%AE%9A%E6%88%90%E5%8A%9F");
	}
}
