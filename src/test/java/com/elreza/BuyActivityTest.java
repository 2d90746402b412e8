package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web checkout (BuyActivity): the buy page gets the session, and its app links log in or close it. */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

	@Test
	public void theBuyPageCarriesTheSessionAndItsLinksLogInOrFinish() throws Exception {
		Context app = AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putString("sessionid", "s1").commit();
		Activity a = AppRun.start(new Intent(app, BuyActivity.class).putExtra("buyurl", "http://127.0.0.1/buy?id=1001"));
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals("http://127.0.0.1/buy?id=1001&wwsid=s1", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();

		assertTrue(client.shouldOverrideUrlLoading(web, "http://com.55.pay/login"));
		assertEquals(LoginRegActivity.class.getName(), AppRun.next(a).getComponent().getClassName());

		assertTrue(client.shouldOverrideUrlLoading(web, "http://com.55.pay/continuebuy?wwsid=s2"));
		assertEquals("s2", app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("sessionid", ""));
		assertTrue(a.isFinishing());
	}
}
