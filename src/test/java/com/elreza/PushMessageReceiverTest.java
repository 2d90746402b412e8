package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.android.pushservice.PushManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Baidu push: the tabs bind to it, the binding is stored and the city tags set; a pushed message is notified. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

	@Test
	public void theTabsBindToPushAndAPushedMessageIsNotified() throws Exception {
		Context app = AppRun.pointAtServer();
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		prefs.edit().putString("cityname", "北京").commit();
		AppRun.start(new Intent(app, TabMainActivity.class).putExtra("firstlogin", true));
		AppRun.idle();
		assertTrue(prefs.getString("baidu_channelid", "").length() > 0);

		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
				.putExtra("message_string", "新城市上线`广州站开通`1`http://127.0.0.1/web/gz"));
		AppRun.idle();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("新城市上线", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(InerBrowserActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://127.0.0.1/web/gz", open.getStringExtra("url"));
		PushManager.delTags(app, Arrays.asList("北京_1.0.0", "1.0.0"));
	}

	@Test
	public void aPushedMessageWithOnlyATitleOrWithoutItsPayloadIsNotifiedToo() throws Exception {
		Context app = AppRun.pointAtServer();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (String message : new String[] {"周末特惠", "新城市上线`广州站开通`1"}) {
			app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
					.putExtra("message_string", message));
			AppRun.idle();
			Notification shown = shadowOf(notifications).getAllNotifications().get(0);
			assertEquals(message.split("`")[0], shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		}
	}
}
