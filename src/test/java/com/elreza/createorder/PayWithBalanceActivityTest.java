package com.elreza.createorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.my55.WoWoCouponsActivity;
import com.elreza.wxapi.WXPayEntryActivity;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pay screen when the balance covers the order: the balance pays after the pay password, and the success page links to the vouchers bought. */
@RunWith(RobolectricTestRunner.class)
public class PayWithBalanceActivityTest {

	@Test
	public void theBalancePaysOnlyWithTheRightPayPassword() throws Exception {
		Activity a = AppRun.start(ProduceOrderActivityTest.order("1001"));
		((CheckBox) a.findViewById(R.id.checked)).setChecked(true);
		a.findViewById(R.id.buy).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.validatecodeet)).setText("wrong1");
		dialog.findViewById(R.id.btn_ok).performClick();
		TextView tip = (TextView) dialog.findViewById(R.id.paytipmessage);
		for (int i = 0; i < 100 && !"支付密码错误".equals(tip.getText().toString()); i++) {
			AppRun.idle();
		}
		assertEquals("支付密码错误", tip.getText().toString());

		dialog.findViewById(R.id.btn_cancel).performClick();
		a.findViewById(R.id.buy).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.validatecodeet)).setText("888666"); // demo's pay password, not its login password
		dialog.findViewById(R.id.btn_ok).performClick();
		Intent paid = AppRun.next(a);

		assertEquals(WXPayEntryActivity.class.getName(), paid.getComponent().getClassName());
		assertEquals("98.00", paid.getStringExtra("price"));
		Activity done = AppRun.start(paid);
		done.findViewById(R.id.seecouponslayout).performClick();
		assertEquals(WoWoCouponsActivity.class.getName(), AppRun.next(done).getComponent().getClassName());
	}
}
