package com.elreza.my55;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.elreza.AccountRun;
import com.elreza.AppRun;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders: the list, its next page when the last row shows, and an order's detail with change and cancel. */
@RunWith(RobolectricTestRunner.class)
public class WoWoOrdersActivityTest {

	private static int rows(Activity a, int want) throws Exception {
		for (int i = 0; i < 100 && (WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) a) == null
				|| WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) a).items.size() < want); i++) {
			AppRun.idle();
		}
		return WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) a).items.size();
	}

	@Test
	public void elevenOrdersComeInTwoPagesAndAnOpenedOrderCanBeCancelled() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 11, true);
		// what the account tab's orders button does
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putBoolean("account_refresh_order", true).commit();
		Activity a = AppRun.start(new Intent(app, WoWoOrdersActivity.class));
		assertEquals(10, rows(a, 10));

		CustomListView list = (CustomListView) a.findViewById(R.id.listview);
		list.setSelection(list.getCount() - 1);
		AppRun.idle();
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(11, rows(a, 11));

		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the tap
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Activity paid = AppRun.start(AppRun.next(a));
		assertFalse(paid.findViewById(R.id.modifyorder).isShown()); // a paid order can't be changed
		assertTrue(paid.findViewById(R.id.refund).isShown()); // but its deal can be refunded
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Activity detail = AppRun.start(AppRun.next(a));
		assertTrue(detail.findViewById(R.id.modifyorder).isShown());
		detail.findViewById(R.id.cancelorder).performClick(); // an unpaid order can be cancelled
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
			AppRun.idle();
		}
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
	}
}
