package com.elreza.my55;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coupons: a paid order's coupon in the list, and its detail. */
@RunWith(RobolectricTestRunner.class)
public class WoWoCouponsActivityTest {

	@Test
	public void aPaidOrdersCouponIsListedAndOpensItsDetail() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 1, true);
		WoWoCouponsActivity a = (WoWoCouponsActivity) AppRun.start(new Intent(app, WoWoCouponsActivity.class));
		for (int i = 0; i < 100 && (WoWoCouponsActivity.getAdapter(a) == null || WoWoCouponsActivity.getAdapter(a).items.isEmpty()); i++) {
			AppRun.idle();
		}
		assertEquals(1, WoWoCouponsActivity.getAdapter(a).items.size());

		CustomListView list = (CustomListView) a.findViewById(R.id.listview);
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the tap
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Activity detail = AppRun.start(AppRun.next(a));

		assertEquals("双人火锅", ((TextView) detail.findViewById(R.id.couponscontent)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.dcodelayout).getVisibility()); // the code's picture
	}
}
