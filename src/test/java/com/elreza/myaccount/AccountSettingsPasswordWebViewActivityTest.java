package com.elreza.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.BaseDao;

/** Set the pay password from the account tab: the web page sets it, the account shows it and the balance pays with it. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsPasswordWebViewActivityTest {

	/** Opens the account tab and waits until it shows the pay password's state (or 10 s pass). */
	private static Activity account(Context app, String want) throws Exception {
		Activity account = AppRun.start(new Intent(app, AccountActivity.class));
		TextView state = (TextView) account.findViewById(R.id.paypassword_content);
		for (int i = 0; i < 100 && !state.getText().toString().equals(want); i++) {
			AppRun.idle();
		}
		assertEquals(want, state.getText().toString());
		return account;
	}

	@Test
	public void aPayPasswordSetOnThePageShowsAsSetAndPaysAnOrder() throws Exception {
		Context app = AppRun.pointAtServer();
		AppConstants.needRefresh = false;
		BaseDao.initialize(app);
		ApiClient api = ApiClient.getInstance();
		api.login(app, "北京", true);
		api.login(app, "qq" + System.nanoTime(), "", "qq", "token1"); // a QQ user, who has no pay password
		api.fetchConfig(app); // the background login, which gives the page addresses
		Activity account = account(app, "未设置余额支付密码");

		account.findViewById(R.id.set_paypassword_layout).performClick();
		Activity page = AppRun.start(AppRun.next(account));
		AppRun.submit((WebView) page.findViewById(R.id.webview), "password", "246810", "confirm", "246810");

		assertTrue(page.isFinishing());
		account(app, "已设置余额支付密码");
		String order = api.placeOrder(app, "", "1003", "1", "", "", false, "", false, "", "", "", null).getOrderId();
		assertEquals("2", api.payOrder(app, order, "", "0", "", "246810", "").getPayState()); // paid from the balance
	}
}
