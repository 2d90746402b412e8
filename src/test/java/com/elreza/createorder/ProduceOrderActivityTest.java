package com.elreza.createorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.myaccount.AccountSettingsPhoneWebViewActivity;
import com.elreza.myaccount.AccountSettingsPhoneWebViewActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

/** The order form (ProduceOrderActivity): a model and a quantity are chosen and the order is placed. */
@RunWith(RobolectricTestRunner.class)
public class ProduceOrderActivityTest {

	/** Logs the demo user in, orders one piece of the deal's first model and returns the pay screen's intent. */
	public static Intent order(String dealId) throws Exception {
		Context app = AppRun.pointAtServer();
		ApiClient.getInstance().loginLegacy(app, "demo", "demo123", null);
		return order(app, dealId);
	}

	/** The same for the user logged in; one without a mobile binds 13700000000 on the page that opens (after fetchConfig). */
	public static Intent order(Context app, String dealId) throws Exception {
		Intent intent = new Intent(app, ProduceOrderActivity.class);
		intent.putExtra("transferorder_zx", new TransferOrder("", dealId, "66", false, "北京"));
		return order(AppRun.start(intent));
	}

	/** The same on an order form that shows the deal's models. */
	public static Intent order(Activity a) throws Exception {
		chooseModel(a);
		a.findViewById(R.id.uploadorder).performClick();
		Intent next = AppRun.next(a);
		if (!next.getComponent().getClassName().equals(AccountSettingsPhoneWebViewActivity.class.getName())) {
			return next;
		}
		AccountSettingsPhoneWebViewActivityTest.bound(AppRun.start(next), "13700000000");
		return AppRun.next(a);
	}

	/** Chooses the first model on the order form and goes on to the order step. */
	private static void chooseModel(Activity a) throws Exception {
		LinearLayout models = (LinearLayout) a.findViewById(R.id.typelinearlayout);
		for (int i = 0; i < 100 && models.getChildCount() < 3; i++) {
			AppRun.idle();
		}
		GridView grid = (GridView) models.getChildAt(2);
		grid.performItemClick(null, 0, 0);
		assertTrue(a.findViewById(R.id.sumlayout).isShown()); // the quantity of the chosen model
		a.findViewById(R.id.next_button).performClick();
		assertTrue(a.findViewById(R.id.selecttype).isShown()); // the chosen models on the order step
	}

	@Test
	public void aChosenModelIsOrderedAndTheBalanceScreenOpens() throws Exception {
		Intent pay = order("1001");

		assertEquals(PayWithBalanceActivity.class.getName(), pay.getComponent().getClassName());
	}

	@Test
	public void backOnTheOrderStepAsksBeforeTheChosenModelsAreGivenUp() throws Exception {
		Context app = AppRun.pointAtServer();
		ApiClient.getInstance().loginLegacy(app, "demo", "demo123", null);
		Intent intent = new Intent(app, ProduceOrderActivity.class);
		intent.putExtra("transferorder_zx", new TransferOrder("", "1001", "66", false, "北京"));
		Activity a = AppRun.start(intent);
		chooseModel(a);

		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertEquals("您确定要放弃所有已选择的商品吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
		assertFalse(a.isFinishing());
	}

	@Test
	public void theDefaultDeliveryTimeShowsAndAnotherCanBeChosen() throws Exception {
		Context app = AppRun.pointAtServer();
		ApiClient.getInstance().loginLegacy(app, "demo", "demo123", null);
		Intent intent = new Intent(app, ProduceOrderActivity.class);
		intent.putExtra("transferorder_zx", new TransferOrder("", "1002", "66", false, "北京"));
		Activity a = AppRun.start(intent);
		TextView time = (TextView) a.findViewById(R.id.delivery_time_textview);
		for (int i = 0; i < 100 && time.getText().length() == 0; i++) {
			AppRun.idle();
		}
		assertEquals("周末送货", time.getText().toString());
		assertFalse(a.findViewById(R.id.modifyphonelayout).isShown()); // delivered goods need no mobile
		assertEquals("10.00元", ((TextView) a.findViewById(R.id.postprice)).getText().toString());
		a.findViewById(R.id.uploadorder).performClick(); // one piece, below the deal's own minimum
		assertEquals("最低购买数量为2个", ShadowToast.getTextOfLatestToast());

		time.performClick();
		((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.delivery_time_layout)).check(0);

		assertEquals("工作日送货", time.getText().toString());
	}

	@Test
	public void withoutABoundMobileTheBindingPageOpensAndTheNumberItBindsPlacesTheOrder() throws Exception {
		Context app = AppRun.pointAtServer();
		ApiClient.getInstance().loginEncrypted(app, "buyer4", "secret4", "buyer4@example.com", AppRun.captcha(app));
		ApiClient.getInstance().fetchConfig(app); // the background login, which gives the binding page's address
		Intent intent = new Intent(app, ProduceOrderActivity.class);
		intent.putExtra("transferorder_zx", new TransferOrder("", "1003", "66", false, "北京"));
		Activity a = AppRun.start(intent);
		for (int i = 0; i < 100 && !a.findViewById(R.id.uploadorder).hasOnClickListeners(); i++) {
			AppRun.idle();
		}
		a.findViewById(R.id.uploadorder).performClick();
		Intent bind = AppRun.next(a);
		assertEquals(AccountSettingsPhoneWebViewActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals("produceOrderActivity", bind.getStringExtra("from"));

		AccountSettingsPhoneWebViewActivityTest.bound(AppRun.start(bind), "13700000000");

		assertEquals(PayWithBalanceActivity.class.getName(), AppRun.next(a).getComponent().getClassName());
	}
}
