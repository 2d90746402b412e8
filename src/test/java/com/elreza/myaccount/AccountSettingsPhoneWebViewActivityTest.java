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

		shadowOf(web).getWebViewClient().onPageFinished(web, base + "/55tuan/Success?isOk=1&mobile=13900000001&key=S2NEW&msg=%E7%BB%91%E5%AE%9A%E6%88%90%E5%8A%9F");

		assertTrue(a.isFinishing());
		assertEquals("S2NEW", prefs.getString("sessionid", ""));
	}
}
