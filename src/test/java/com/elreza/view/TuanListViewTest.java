package com.elreza.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.elreza.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh list: a pull past the header refreshes, and once the refresh is finished the next pull refreshes again. */
@RunWith(RobolectricTestRunner.class)
public class TuanListViewTest {

	@Test
	public void aFinishedRefreshLetsTheNextPullRefreshAgain() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		TuanListView list = new TuanListView(host, null);
		list.setAdapter(new ArrayAdapter<String>(host, android.R.layout.simple_list_item_1, new String[] { "一" }));
		host.setContentView(list);
		final int[] refreshes = { 0 };
		list.refreshListener = () -> refreshes[0]++;
		AppRun.idle();

		pull(list);
		assertEquals(1, refreshes[0]);
		assertEquals(2, list.refreshState);
		list.finishRefresh();
		pull(list);
		assertEquals(2, refreshes[0]);
	}

	/** Drags from the top far past the header's height, through the pulling state, and lets go. */
	private static void pull(TuanListView list) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 20, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 2000, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 2000, 0));
	}
}
