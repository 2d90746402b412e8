package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily push poll: the service asks the server and notifies; a boot reschedules the alarm. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	@Test
	public void theServiceNotifiesTheServersNewMessageAndSetsTheNextAlarm() throws Exception {
		Context app = AppRun.pointAtServer();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
		for (int i = 0; i < 100 && shadowOf(notifications).size() == 0; i++) {
			AppRun.idle();
		}

		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("周末美食节", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("火锅五折起", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(InerBrowserActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
		assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}

	@Test
	public void aBootSchedulesThePollUnlessPushIsOff() throws Exception {
		Context app = AppRun.pointAtServer();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putBoolean("msgcloseopen", false).commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
