package com.elreza.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.createorder.ProduceOrderActivityTest;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wwt.hotel.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** WeChat Pay and the success page (WXPayEntryActivity), and its link to the Alipay wallet. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	@After
	public void weChatIsUninstalledAgain() {
		WXAPIFactory.setAppForTest(0, -2);
	}

	@Test
	public void aWeChatPaymentReportedPaidShowsTheOrderOnTheSuccessPage() throws Exception {
		WXAPIFactory.setAppForTest(570425345, 0);
		Intent payScreen = ProduceOrderActivityTest.order("1001");
		AppRun.pointAtServer().getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putInt("paymethod", 6).commit();
		Activity pay = AppRun.start(payScreen);
		pay.findViewById(R.id.buy).performClick();
		Intent answer = AppRun.next(pay);
		// WeChat calls the alias <package>.wxapi.WXPayEntryActivity, which the system resolves to this class.
		assertEquals("com.wwt.hotel.wxapi.WXPayEntryActivity", answer.getComponent().getClassName());
		Activity done = AppRun.start(new Intent(answer).setClass(pay, WXPayEntryActivity.class));
		AppRun.idle();

		assertEquals("98.00", ((TextView) done.findViewById(R.id.alipay_back_sum_money)).getText().toString());
		assertEquals("wx5f3c0e1b2a4d6879", WXAPIFactory.getRegisteredAppForTest()); // the pay request's app id
		assertTrue(((TextView) done.findViewById(R.id.messagetextview)).getText().toString().startsWith("券码将以短信发到您的手机"));
	}

	@Test
	public void theWalletLinkOpensAnInstalledAlipayWallet() throws Exception {
		Context app = AppRun.pointAtServer();
		PackageInfo wallet = new PackageInfo();
		wallet.packageName = "com.eg.android.AlipayGphone";
		wallet.versionCode = 37;
		shadowOf(app.getPackageManager()).installPackage(wallet);
		Activity done = AppRun.start(new Intent(app, WXPayEntryActivity.class));
		done.findViewById(R.id.toalipay).performClick();

		assertEquals("alipays://platformapi/startapp?saId=20000021&b=c", AppRun.next(done).getDataString());
	}

	@Test
	public void withoutTheWalletTheLinkDownloadsItsPackageAndOffersToInstallIt() throws Exception {
		Context app = AppRun.pointAtServer();
		Activity done = AppRun.start(new Intent(app, WXPayEntryActivity.class));
		done.findViewById(R.id.toalipay).performClick();
		AppRun.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = AppRun.next(done);

		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}
}
