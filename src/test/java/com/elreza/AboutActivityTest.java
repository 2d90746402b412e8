package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elreza.utils.Utils;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About: the version, and the hotline dialled from the phone button. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void itShowsTheVersionAndDialsTheHotline() throws Exception {
		Context app = AppRun.pointAtServer();
		AboutActivity about = (AboutActivity) AppRun.start(new Intent(app, AboutActivity.class));

		assertEquals("V" + Utils.getInstance().getVersionName(app), ((TextView) about.findViewById(R.id.version)).getText().toString());
		about.findViewById(R.id.bt_telephone).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + about.getString(R.string.txt_tel_num), dial.getDataString());
	}
}
