package com.elreza.cityswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import com.elreza.AppRun;
import com.elreza.TabMainActivity;
import com.iflytek.speech.RecognizerResult;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city picker: search, sidebar, locating and voice, and choosing a city. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListViewTest {

	@Test
	public void aCityFoundByPinyinIsChosenWithALoginThatOpensTheTabs() throws Exception {
		Context app = AppRun.pointAtServer();
		CustomerListView view = (CustomerListView) AppRun.start(new Intent(app, CustomerListView.class));

		((EditText) view.findViewById(R.id.current_search)).setText("shang");
		assertEquals("上海", CustomerListView.getCityAdapter(view).getCities().get(0));
		((ListView) view.findViewById(R.id.list)).performItemClick(null, 2, 0);
		Intent next = AppRun.next(view);

		assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("firstlogin", false));
		assertEquals("上海", app.getSharedPreferences("wowoPrefs", 0).getString("cityname", ""));
	}

	@Test
	public void theSidebarJumpsToTheFirstCityOfALetter() throws Exception {
		CustomerListView view = (CustomerListView) AppRun.start(new Intent(AppRun.pointAtServer(), CustomerListView.class));
		MyLetterListView sidebar = (MyLetterListView) view.findViewById(R.id.MyLetterListView01);

		float y = sidebar.getHeight() * 18.5f / 24; // the 19th of 24 labels: "S"
		sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
		AppRun.idle();

		int row = ((ListView) view.findViewById(R.id.list)).getFirstVisiblePosition() - 2;
		String[] pinyin = CustomerListView.getCityPinyinArray(view);
		assertTrue(pinyin[row].startsWith("s") && !pinyin[row - 1].startsWith("s"));
	}

	@Test
	public void theLocatedCityAndTheSpokenSearchAreShown() throws Exception {
		Context app = AppRun.pointAtServer();
		System.setProperty("baidu.location", "31.23,121.47,上海");
		System.setProperty("iflytek.speech", "广州。");
		try {
			CustomerListView view = (CustomerListView) AppRun.start(new Intent(app, CustomerListView.class));
			for (int i = 0; i < 100 && !CustomerListView.isLocating(view); i++) {
				AppRun.idle();
			}
			assertEquals("上海", ((TextView) view.findViewById(R.id.locatecity)).getText().toString());

			view.findViewById(R.id.btn_sound).performClick();
			AppRun.idle();
			assertEquals("广州", CustomerListView.getCityAdapter(view).getCities().get(0));

			view.onResults(new ArrayList<RecognizerResult>(Arrays.asList(new RecognizerResult("上"))), false); // a phrase heard in two parts
			view.onResults(new ArrayList<RecognizerResult>(Arrays.asList(new RecognizerResult("海。"))), true);
			view.onEnd(null);
			assertEquals("上海", ((EditText) view.findViewById(R.id.current_search)).getText().toString());
		} finally {
			System.clearProperty("baidu.location");
			System.clearProperty("iflytek.speech");
		}
	}
}
