package com.elreza.createorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;

/** The pay screen when the balance is short (PayWithBalanceShortActivity): the balance pays its part and the rest goes to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class PayWithBalanceShortActivityTest {

	@Test
	public void theCheckedBalanceLeavesTheRestForThePayPage() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 1, true); // 100.00 less one paid order of 98.00
		ApiClient.getInstance().fetchConfig(app);
		Intent screen = ProduceOrderActivityTest.order(app, "1001");
		assertEquals(PayWithBalanceShortActivity.class.getName(), screen.getComponent().getClassName());

		Locale phone = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY); // a phone whose language writes 96,00
		Activity a;
		try {
			a = AppRun.start(screen);
			((CheckBox) a.findViewById(R.id.checked)).setChecked(true);
		} finally {
			Locale.setDefault(phone);
		}
		assertEquals("96.00", ((TextView) a.findViewById(R.id.nowpay)).getText().toString());
		a.findViewById(R.id.buy).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.validatecodeet)).setText("secret1");
		dialog.findViewById(R.id.btn_ok).performClick();

		assertEquals(AlipayWebActivity.class.getName(), AppRun.next(a).getComponent().getClassName());
	}
}
