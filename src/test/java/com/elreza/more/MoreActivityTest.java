package com.elreza.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.MessageActivity;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The More tab: its toggles, rows, update check and cache clearing. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	/** The More tab as the tabs host it: a known version, so that BaseActivity opens the database. */
	private static MoreActivity openMore(Context app) throws Exception {
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit()
				.putString("versionid", Utils.getInstance().getVersionName(app)).commit();
		return (MoreActivity) AppRun.start(new Intent(app, MoreActivity.class));
	}

	private static Dialog waitForDialog(Dialog old) throws Exception {
		for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == old || !ShadowDialog.getLatestDialog().isShowing()); i++) {
			AppRun.idle();
		}
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void theTogglesAreSavedAndTheMessagesRowOpensTheMessages() throws Exception {
		Context app = AppRun.pointAtServer();
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("hasnewmsg", true).commit();
		MoreActivity more = openMore(app);

		more.findViewById(R.id.imgHide).performClick();
		more.findViewById(R.id.msg_close_open).performClick();
		more.findViewById(R.id.messagelayout).performClick();

		assertTrue(prefs.getBoolean("imghide", false));
		assertFalse(prefs.getBoolean("msgcloseopen", true));
		Intent messages = shadowOf(more).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
		assertEquals("my", messages.getStringExtra("from"));
		assertFalse(prefs.getBoolean("hasnewmsg", true));
	}

	@Test
	public void theUpdateCheckOffersTheServersNewVersion() throws Exception {
		Context app = AppRun.pointAtServer();
		MoreActivity more = openMore(app);

		more.findViewById(R.id.check_for_updates).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		Dialog offer = waitForDialog(loading);

		assertEquals("新版本：更快的首页", ((TextView) offer.findViewById(R.id.content)).getText().toString());
		assertTrue(app.getSharedPreferences("wowoPrefs", 0).getString("newverurl", "").endsWith("app.apk"));
	}

	@Test
	public void clearingTheCacheAsksFirstAndSaysWhenDone() throws Exception {
		MoreActivity more = openMore(AppRun.pointAtServer());

		more.findViewById(R.id.clear_cache).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		TextView size = (TextView) more.findViewById(R.id.cache_info);
		for (int i = 0; i < 100 && !size.getText().toString().equals(more.getString(R.string.cache_cleared)); i++) {
			AppRun.idle();
		}
		assertEquals(more.getString(R.string.cache_cleared), size.getText().toString());
	}

	@Test
	public void backOffersTheExitWhichAddsTheShortcutOnce() throws Exception {
		Context app = AppRun.pointAtServer();
		MoreActivity more = openMore(app);

		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, exit.findViewById(R.id.check).getVisibility());
		exit.findViewById(R.id.btn_ok).performClick();

		Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertTrue(app.getSharedPreferences("wowoPrefs", 0).getBoolean("shortcutfirst", false));
		assertTrue(more.isFinishing());
	}
}
