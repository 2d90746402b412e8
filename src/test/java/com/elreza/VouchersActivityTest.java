package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.elreza.entity.Coupon;
import com.wwt.hotel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/** Vouchers (VouchersActivity, VouchersBindActivity): one is picked for a payment, one is bound by its code. */
@RunWith(RobolectricTestRunner.class)
public class VouchersActivityTest {

	private Context app;

	@Before
	public void theDemoUserIsLoggedIn() throws Exception {
		app = AppRun.pointAtServer();
		ApiClient.getInstance().loginLegacy(app, "demo", "demo123", null);
	}

	private VouchersActivity listed(Intent intent) throws Exception {
		VouchersActivity a = (VouchersActivity) AppRun.start(intent);
		for (int i = 0; i < 100 && a.cpentity.isEmpty(); i++) {
			AppRun.idle();
		}
		return a;
	}

	@Test
	public void aTappedVoucherIsReturnedToThePayment() throws Exception {
		VouchersActivity a = listed(new Intent(app, VouchersActivity.class).putExtra("orderid", "1"));
		ListView list = (ListView) a.findViewById(R.id.listview);
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.left_view).performClick();
		AppRun.idle();

		assertEquals(110, shadowOf(a).getResultCode());
		assertEquals("10.00", ((Coupon) shadowOf(a).getResultIntent().getParcelableExtra("coupon")).getFaceValue());
	}

	@Test
	public void aVoucherBoundByItsCodeIsListed() throws Exception {
		VouchersActivity a = listed(new Intent(app, VouchersActivity.class));
		int before = a.cpentity.size();
		a.findViewById(R.id.add).performClick();
		Intent bindIntent = AppRun.next(a);
		Activity bind = AppRun.start(bindIntent);
		((EditText) bind.findViewById(R.id.input_quan)).setText("55555555");
		bind.findViewById(R.id.add).performClick();
		for (int i = 0; i < 100 && !bind.isFinishing(); i++) {
			AppRun.idle();
		}
		shadowOf(a).receiveResult(bindIntent, shadowOf(bind).getResultCode(), null);
		for (int i = 0; i < 100 && a.cpentity.size() == before; i++) {
			AppRun.idle();
		}

		assertEquals(before + 1, a.cpentity.size());
	}
}
