package com.elreza;

import android.content.Context;

import unnamed.ApiClient;
import unnamed.AppConstants;

/** Account-side arrangements for the tests: a new user logged in on the app's session, with orders. */
public class AccountRun {

	/** Registers and logs in a new user (password secret1) with the given number of orders of deal 1001; the first paid from the balance. */
	public static String userWithOrders(Context app, int orders, boolean payFirst) throws Exception {
		return userWithOrders(app, orders, payFirst, "1001");
	}

	/** The same with orders of the given deal. */
	public static String userWithOrders(Context app, int orders, boolean payFirst, String dealId) throws Exception {
		AppConstants.payPending = false;
		AppConstants.needRefresh = false;
		AppConstants.hasNewMessages = false;
		String name = "u" + System.nanoTime() % 1000000;
		ApiClient api = ApiClient.getInstance();
		api.loginEncrypted(app, name, "secret1", name + "@example.com", AppRun.captcha(app));
		for (int i = 0; i < orders; i++) {
			String id = api.placeOrder(app, "", dealId, "1", "", "", false, "", false, "", "", "", null).getOrderId();
			if (i == 0 && payFirst) {
				api.payOrder(app, id, "", "0", "", "secret1", "");
			}
		}
		return name;
	}
}
