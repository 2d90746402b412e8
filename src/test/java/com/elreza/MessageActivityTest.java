package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.entity.Message;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MessageDao;

/** My messages: the server's notices are stored and listed, deleted and opened. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	/** Opens My messages and waits for the server's two notices. */
	private static MessageActivity open() throws Exception {
		Context app = AppRun.pointAtServer();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit()
				.putString("versionid", Utils.getInstance().getVersionName(app)).commit();
		MessageActivity messages = (MessageActivity) AppRun.start(new Intent(app, MessageActivity.class).putExtra("from", "my"));
		for (int i = 0; i < 100 && MessageDao.getInstance().queryAll().size() < 2; i++) {
			AppRun.idle();
		}
		AppRun.idle();
		return messages;
	}

	@Test
	public void noticesFromTheServerAreListedDeletedAndOpened() throws Exception {
		MessageActivity messages = open();
		ListView list = (ListView) messages.findViewById(R.id.messages);

		messages.findViewById(R.id.delbutton).performClick();
		AppRun.idle();
		((CheckBox) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.check)).setChecked(true);
		messages.findViewById(R.id.finishbutton).performClick();
		assertEquals(1, MessageDao.getInstance().queryAll().size());

		String url = ((Message) MessageDao.getInstance().queryAll().get(0)).getUrl();
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		WebView page = (WebView) messages.findViewById(R.id.msgview);
		for (int i = 0; i < 40 && shadowOf(page).getLastLoadedUrl() == null; i++) {
			AppRun.idle();
		}
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(url + "?wwsid="));
	}

	@Test
	public void rowsScrolledIntoViewShowTheirOwnMessages() throws Exception {
		MessageActivity messages = open();
		for (int i = 0; i < 20; i++) {
			Message message = new Message();
			message.setAttribute("id", "n" + i);
			message.setAttribute("title", "通知" + i);
			MessageDao.getInstance().save(message);
		}
		messages.findViewById(R.id.finishbutton).performClick();
		AppRun.idle();
		ListView list = (ListView) messages.findViewById(R.id.messages);
		list.scrollListBy(list.getHeight()); // the rows that leave the top come back at the bottom

		int row = list.getLastVisiblePosition(); // the lowest row shown
		View shown = list.getChildAt(row - list.getFirstVisiblePosition());
		Message message = (Message) MessageDao.getInstance().queryAll().get(row - list.getHeaderViewsCount());
		assertEquals(message.getTitle(), ((TextView) shown.findViewById(R.id.title)).getText().toString());
	}
}
