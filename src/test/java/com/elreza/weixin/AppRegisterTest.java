package com.elreza.weixin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.elreza.AppRun;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat's refresh broadcast registers the app with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

	@Test
	public void weChatsRefreshRegistersTheApp() throws Exception {
		Context app = AppRun.pointAtServer();
		WXAPIFactory.setAppForTest(570425345, -2);
		try {
			app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName()));
			AppRun.idle();
			assertEquals("YOUR_WX_APP_ID", WXAPIFactory.getRegisteredAppForTest());
		} finally {
			WXAPIFactory.setAppForTest(0, -2);
		}
	}
}
