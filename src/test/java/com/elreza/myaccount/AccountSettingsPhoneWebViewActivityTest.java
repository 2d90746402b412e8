package com.elreza.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/** Bind the mobile number from the account tab: the number bound on the web page is the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsPhoneWebViewActivityTest {

	@Test
	public void theNumberBoundOnThePageIsTheAccountsPhone() throws Exception {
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

		bound(a, "13900000001");

		assertTrue(a.isFinishing());
		TextView phone = (TextView) AppRun.start(new Intent(app, AccountActivity.class)).findViewById(R.id.user_phone);
		for (int i = 0; i < 100 && !phone.getText().toString().equals("13900000001"); i++) {
			AppRun.idle();
		}
		assertEquals("13900000001", phone.getText().toString());
	}

	/** Binds the number on the binding page that the app opened, as its user does. */
	public static void bound(Activity page, String mobile) throws Exception {
		AppRun.submit((WebView) page.findViewById(R.id.webview), "mobile", mobile);
	}
}
