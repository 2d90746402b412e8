package com.elreza.createorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying on the Alipay web page (AlipayWebActivity): the server's pay page opens, its continue link closes the purchase. */
@RunWith(RobolectricTestRunner.class)
public class AlipayWebActivityTest {

	@Test
	public void theServersPayPageOpensAndItsContinueLinkClosesThePurchase() throws Exception {
		Activity pay = AppRun.start(ProduceOrderActivityTest.order("1001"));
		pay.findViewById(R.id.buy).performClick();
		Intent web = AppRun.next(pay);
		assertTrue(web.getStringExtra("alipayurl").contains("/pay/"));

		Activity page = AppRun.start(web);
		WebView view = (WebView) page.findViewById(R.id.webview);
		assertEquals(web.getStringExtra("alipayurl"), shadowOf(view).getLastLoadedUrl());
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://com.55.pay/continuebuy");
		AppRun.idle();

		assertTrue(page.isFinishing());
		assertTrue(pay.isFinishing());
	}
}
