package com.elreza.createorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;

/** Paying the rest after a partial balance payment (InternetBalanceModifyActivity). */
@RunWith(RobolectricTestRunner.class)
public class InternetBalanceModifyActivityTest {

	@Test
	public void aBalanceSpentMeanwhilePaysItsPartAndTheRestGoesToThePayPage() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 0, false); // 100.00
		ApiClient api = ApiClient.getInstance();
		api.fetchConfig(app);
		Activity pay = AppRun.start(ProduceOrderActivityTest.order(app, "1001")); // 98.00, covered by the balance
		String other = api.placeOrder(app, "", "1003", "1", "", "", false, "", false, "", "", "", null).getOrderId();
		api.payOrder(app, other, "", "0", "", "secret1", ""); // meanwhile 59.00 pays another order
		((CheckBox) pay.findViewById(R.id.checked)).setChecked(true);
		pay.findViewById(R.id.buy).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.validatecodeet)).setText("secret1");
		dialog.findViewById(R.id.btn_ok).performClick();
		Intent rest = AppRun.next(pay);
		assertEquals(InternetBalanceModifyActivity.class.getName(), rest.getComponent().getClassName());

		Activity modify = AppRun.start(rest);
		assertEquals("57.00元", ((TextView) modify.findViewById(R.id.money)).getText().toString());
		modify.findViewById(R.id.buy).performClick();
		assertEquals(AlipayWebActivity.class.getName(), AppRun.next(modify).getComponent().getClassName());
	}
}
