package com.elreza.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.elreza.my55.WoWoOrdersActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/** Ask for the refund of a paid order from its detail: the web page's form sets the order to being refunded. */
@RunWith(RobolectricTestRunner.class)
public class RefundWebViewActivityTest {

	@Test
	public void aRefundAskedOnThePageShowsOnTheReloadedOrder() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 1, true);
		ApiClient.getInstance().fetchConfig(app); // the background login, which gives the refund page's address
		Activity detail = WoWoOrdersActivityTest.open(WoWoOrdersActivityTest.orders(app, 1), 1);
		detail.findViewById(R.id.refund).performClick();
		Activity page = AppRun.start(AppRun.next(detail));

		AppRun.submit((WebView) page.findViewById(R.id.webview), "reason", "行程有变");

		assertTrue(page.isFinishing());
		detail = WoWoOrdersActivityTest.open(WoWoOrdersActivityTest.orders(app, 1), 1);
		assertEquals("退款中", ((TextView) detail.findViewById(R.id.state)).getText().toString());
		assertFalse(detail.findViewById(R.id.refund).isShown());
	}
}
