package com.elreza.selective;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.elreza.AppRun;
import com.elreza.HomeActivity;
import com.elreza.HomeActivityTest;
import com.elreza.entity.GroupBuyDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the Home tab: a typed or spoken keyword, its history, and the result list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	static SelectiveActivity search(SearchActivity search, String keyword) throws Exception {
		SearchActivity.getSearchInput(search).setText(keyword);
		SearchActivity.getSearchButton(search).performClick();
		SelectiveActivity results = (SelectiveActivity) AppRun.start(AppRun.next(search));
		for (int i = 0; i < 100 && SelectiveActivity.isLoading(results); i++) {
			AppRun.idle();
		}
		return results;
	}

	@Test
	public void aKeywordListsItsDealsAndIsKeptInTheHistory() throws Exception {
		HomeActivity home = HomeActivityTest.openHome();
		for (int i = 0; i < 100 && home.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("hw", "").isEmpty(); i++) {
			AppRun.idle(); // the background login brings the city's hot words
		}
		HomeActivity.getSearchButton(home).performClick();
		SearchActivity search = (SearchActivity) AppRun.start(AppRun.next(home));
		assertEquals("火锅", SearchActivity.getHotWords(search)[0]);

		SelectiveActivity results = search(search, "酒店");
		assertEquals("中关村商务酒店大床房一晚", ((GroupBuyDetail) SelectiveActivity.getResults(results).get(0)).getTitle());
		assertEquals("酒店☆", home.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("search_history", ""));

		results = search(search, "潜水");
		assertEquals(0, SelectiveActivity.getResults(results).size());
		assertEquals("没有找到团购信息哦\n试试其他关键词", SelectiveActivity.getEmptyInfo(results).getText().toString());
		assertEquals("潜水☆酒店☆", home.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("search_history", ""));
	}

	@Test
	public void aSpokenKeywordFillsTheSearchField() throws Exception {
		AppRun.pointAtServer();
		System.setProperty("iflytek.speech", "火锅。");
		try {
			SearchActivity search = (SearchActivity) AppRun.start(new Intent(AppRun.pointAtServer(), SearchActivity.class));
			SearchActivity.getSoundButton(search).performClick();
			AppRun.idle();
			assertEquals("火锅", SearchActivity.getSearchInput(search).getText().toString());
		} finally {
			System.clearProperty("iflytek.speech");
		}
	}
}
