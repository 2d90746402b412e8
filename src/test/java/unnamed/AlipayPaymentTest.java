package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alipay.android.app.IAlixPay;
import com.elreza.AppRun;
import com.elreza.alipay.AlipayFailedActivity;
import com.elreza.createorder.ProduceOrderActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying in the Alipay app (AlipayPayment): the signed order goes to the app's pay service, which leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AlipayPaymentTest {

	@Test
	public void anUnpaidAnswerOfTheAlipayAppOpensTheFailurePage() throws Exception {
		Intent payScreen = ProduceOrderActivityTest.order("1001");
		Application app = (Application) AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putInt("paymethod", 2).commit();
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.alipay.android.app";
		shadowOf(app.getPackageManager()).installPackage(plugin);
		String[] sent = new String[1];
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.alipay.android.app", "IAlixPay"), new IAlixPay.Stub() {
			public String Pay(String orderInfo) {
				sent[0] = orderInfo;
				return super.Pay(orderInfo);
			}
		});
		Activity pay = AppRun.start(payScreen);
		pay.findViewById(R.id.buy).performClick();
		Intent failed = AppRun.next(pay);
		assertEquals(AlipayFailedActivity.class.getName(), failed.getComponent().getClassName());
		assertEquals("98.00", failed.getStringExtra("ordertotalfee"));
		assertTrue(sent[0].contains("out_trade_no=\"" + failed.getStringExtra("orderid") + "\""));

		Activity page = AppRun.start(failed);
		page.findViewById(R.id.payagainlayout).performClick();
		assertTrue(page.isFinishing());
	}
}
