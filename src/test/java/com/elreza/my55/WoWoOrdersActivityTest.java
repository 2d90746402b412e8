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
import com.elreza.createorder.ProduceOrderActivityTest;
import com.elreza.entity.Order;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

/** My orders: the list, its next page when the last row shows, and an order's detail with cancel and change. */
@RunWith(RobolectricTestRunner.class)
public class WoWoOrdersActivityTest {

	private static int rows(Activity a, int want) throws Exception {
		for (int i = 0; i < 100 && (WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) a) == null
				|| WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) a).items.size() < want); i++) {
			AppRun.idle();
		}
		return WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) a).items.size();
	}

	/** My orders as the account tab's orders button opens them, once the given number of rows has loaded. */
	public static Activity orders(Context app, int want) throws Exception {
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putBoolean("account_refresh_order", true).commit();
		Activity a = AppRun.start(new Intent(app, WoWoOrdersActivity.class));
		assertEquals(want, rows(a, want));
		return a;
	}

	/** Taps the order in the given row (from 1) and opens its detail. */
	public static Activity open(Activity orders, int row) throws Exception {
		CustomListView list = (CustomListView) orders.findViewById(R.id.listview);
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)); // the tap
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return AppRun.start(AppRun.next(orders));
	}

	@Test
	public void elevenOrdersComeInTwoPagesAndAnOpenedOrderCanBeCancelled() throws Exception {
		Context app = AppRun.pointAtServer();
		AccountRun.userWithOrders(app, 11, true);
		Activity a = orders(app, 10);

		CustomListView list = (CustomListView) a.findViewById(R.id.listview);
		list.setSelection(list.getCount() - 1);
		AppRun.idle();
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(11, rows(a, 11));

		Activity paid = open(a, 1);
		assertFalse(paid.findViewById(R.id.modifyorder).isShown()); // a paid order can't be changed
		assertTrue(paid.findViewById(R.id.refund).isShown()); // but its deal can be refunded
		Activity detail = open(a, 2);
		assertTrue(detail.findViewById(R.id.modifyorder).isShown());
		detail.findViewById(R.id.cancelorder).performClick(); // an unpaid order can be cancelled
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
			AppRun.idle();
		}
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());

		AccountRun.userWithOrders(app, 0, false); // another user, with an unpaid order of three
		ApiClient.getInstance().placeOrder(app, "", "1001", "3", "", "", false, "", false, "", "", "", null);
		ApiClient.getInstance().fetchConfig(app);
		detail = open(orders(app, 1), 1);
		detail.findViewById(R.id.modifyorder).performClick();
		Activity form = AppRun.start(AppRun.next(detail));
		for (int i = 0; i < 100 && !form.findViewById(R.id.add_button).hasOnClickListeners(); i++) {
			AppRun.idle();
		}
		form.findViewById(R.id.add_button).performClick(); // 添加: its models are chosen anew
		ProduceOrderActivityTest.order(form); // one piece of a model
		Activity changed = orders(app, 1); // still one order
		assertEquals("1", ((Order) WoWoOrdersActivity.getAdapter((WoWoOrdersActivity) changed).items.get(0)).getGoodsCount());
	}
}
