package com.elreza.createorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.myaccount.AccountSettingsPhoneWebViewActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/** The pay screen when there is no balance left (PayWithNoBalanceActivity): count, amount and the empty balance. */
@RunWith(RobolectricTestRunner.class)
public class PayWithNoBalanceActivityTest {

	@Test
	public void anEmptyBalanceOpensTheScreenWithTheOrdersCountAndAmount() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 1, true); // 2.00 left
		ApiClient api = ApiClient.getInstance();
		String other = api.placeOrder(app, "", "1003", "1", "", "", false, "", false, "", "", "", null).getOrderId();
		api.payOrder(app, other, "", "0", "", "secret1", ""); // the balance pays its last 2.00
		api.fetchConfig(app);
		Activity form = AppRun.start(new Intent(app, ProduceOrderActivity.class).putExtra("transferorder_zx", new TransferOrder("", "1003", "66", false, "北京")));
		for (int i = 0; i < 100 && !form.findViewById(R.id.uploadorder).hasOnClickListeners(); i++) {
			AppRun.idle();
		}
		form.findViewById(R.id.add).performClick();
		form.findViewById(R.id.uploadorder).performClick();
		AccountSettingsPhoneWebViewActivityTest.bound(AppRun.start(AppRun.next(form)), "13700000000");
		Intent screen = AppRun.next(form);
		assertEquals(PayWithNoBalanceActivity.class.getName(), screen.getComponent().getClassName());

		Activity a = AppRun.start(screen);
		assertEquals("2", ((TextView) a.findViewById(R.id.sum)).getText().toString());
		assertEquals("118.00元", ((TextView) a.findViewById(R.id.money)).getText().toString());
		assertEquals("0.00元", ((TextView) a.findViewById(R.id.balance)).getText().toString());
	}
}
