/*
 * Drives a search screen where the user types or dictates a keyword and is then sent to
 * SelectiveActivity with that keyword. Past and hot keywords are shown in two grids. Past keywords
 * are kept newest first in the "wowoPrefs" preferences as one string under "search_history", with
 * each entry followed by "☆". Hot keywords come from a comma-separated "hw" value in the same
 * preferences. Input events are handled by separate listener classes built with this activity,
 * which reach its private state through the static accessors at the end. Voice input runs through
 * a RecognizerDialog whose callbacks append recognized text to the search field.
 */
package com.elreza.selective;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.elreza.BaseActivity;
import com.elreza.view.MyGridView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClearHistoryListener;
import unnamed.HistoryItemClickListener;
import unnamed.HistoryScrollKeyboardHider;
import unnamed.KeywordAdapter;
import unnamed.SearchClearListener;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchKeyListener;
import unnamed.SearchScrollKeyboardHider;
import unnamed.SearchTextWatcher;
import unnamed.SpeechResultParser;
import unnamed.SuggestItemClickListener;

public class SearchActivity extends BaseActivity implements RecognizerDialogListener {
	private EditText et;
	private MyGridView lv_history;
	private MyGridView lv_hot;
	private TextView tv_clear;
	private ImageView btn_sound;
	private RecognizerDialog ttsDialog;
	private Button btn_search;
	// 历史列表
	private String[] historyWords;
	private KeywordAdapter historyAdapter;
	private SharedPreferences sp;
	// 热门搜索
	private String[] hotWords;
	private KeywordAdapter hotAdapter;
	/**
	 * Read and written only through getTimestamp and setTimestamp; this class itself never uses
	 * the value.
	 */
	private long timestamp = 0;
	/**
	 * Last keyword accepted by startSearch; setResultAndFinish returns it, so it stays null until
	 * a search has been started.
	 */
	private String key;
	private boolean isinit = false;
	private View view;
	private SpeechResultParser parser;

	/**
	 * One listener instance serves both the sound button and the search button.
	 */
	private View.OnClickListener clickListener = new SearchClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parser = new SpeechResultParser();
		// Opened before any history is read, since loadHistory and saveHistory both go through sp.
		sp = getBaseContext().getSharedPreferences("wowoPrefs",
				Context.MODE_PRIVATE);
		setContentView(R.layout.searchview);
		lv_history = (MyGridView) findViewById(R.id.lv_history);
		lv_history.setHorizontalSpacing(1);
		tv_clear = (TextView) findViewById(R.id.clear_history);
		view = findViewById(R.id.his_line);
		lv_history.setOnItemClickListener(new SuggestItemClickListener(this));
		lv_history.setOnScrollListener(new HistoryScrollKeyboardHider(this));
		tv_clear.setOnClickListener(new SearchClearListener(this));
		lv_hot = (MyGridView) findViewById(R.id.lv_hot);
		lv_hot.setOnItemClickListener(new HistoryItemClickListener(this));
		lv_hot.setOnScrollListener(new SearchScrollKeyboardHider(this));
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new ClearHistoryListener(this));

		et = (EditText) findViewById(R.id.edit_search);

		// The recognizer is created once per activity with the app id from resources;
		// startVoiceInput reconfigures and reopens it on each use.
		ttsDialog = new RecognizerDialog(this, "appid="
				+ getString(R.string.app_id));
		ttsDialog.setListener(this);
		btn_sound = (ImageView) findViewById(R.id.btn_sound);
		btn_sound.setOnClickListener(clickListener);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(clickListener);
		// A non-empty "soundKey" extra pre-fills the field, puts the cursor after its last
		// character and hides the sound button; a null or empty extra leaves the field blank.
		String key1 = this.getIntent().getStringExtra("soundKey");
		if (key1 != null && !"".equals(key1)) {
			et.setText(key1);
			Editable ea = et.getText();
			Selection.setSelection(ea, ea.length());
			btn_sound.setVisibility(View.GONE);

		}
		et.setOnEditorActionListener(new SearchEditorActionListener(this));
		et.setOnKeyListener(new SearchKeyListener(this));

		et.addTextChangedListener(new SearchTextWatcher(this));

		// Runs last, after every view lookup, because it fills lv_history and lv_hot.
		loadWords();
	}

	/**
	 * A null or empty keyword only shows a prompt. Otherwise the keyword is remembered in key and
	 * saved to history before the intent starts, and the ishot flag travels with it as the "isHot"
	 * extra.
	 */
	private void startSearch(String keyword, boolean ishot) {

		if (keyword == null || "".equals(keyword)) {
			AppUtils.showMessage(this, "请输入搜索关键词");
		} else {
			this.key = keyword;
			AppUtils.hideKeyboard(this, et);
			saveHistory(key);
			Intent intent = new Intent(this, SelectiveActivity.class);
			intent.putExtra("isHot", ishot);
			intent.putExtra("keyword", key);
			startActivity(intent);

		}

	}

	/**
	 * 隐藏所有历史搜索项
	 * 
	 */
	public void hideHistory() {
		// Clears the stored history first, then hides the grid and drops the cached array, so
		// getHistoryWords returns null afterwards.
		clearHistory();
		lv_history.setVisibility(View.GONE);
		historyWords = null;

	}

	private void clearHistory() {
		sp.edit().putString("search_history", "").commit();
		tv_clear.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
	}

	protected void onResume() {
		super.onResume();
		// 加载历史数据
		refreshHistory();
	}

	/**
	 * Called from onResume, so a keyword saved by startSearch shows up when the user comes back.
	 * With an empty history nothing is changed, so views hidden by hideHistory stay hidden.
	 */
	private void refreshHistory() {
		List<String> list = loadHistory();

		historyWords = list.toArray(new String[list.size()]);
		if (historyWords != null && historyWords.length > 0) {

			// 刷新历史记录
			tv_clear.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			historyAdapter = new KeywordAdapter(this, historyWords);
			lv_history.setAdapter(historyAdapter);
			historyAdapter.notifyDataSetChanged();
			lv_history.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 加载历史
	 */
	private List<String> loadHistory() {
		List<String> l = new ArrayList<String>();
		String history = sp.getString("search_history", "");
		// Splitting "b☆a☆" gives [b, a]. A stored "" splits to one empty piece, which the length
		// check drops, so the result is an empty list.
		String[] arr = history.split("☆");
		for (String s : arr) {
			if (s != null && s.length() != 0) {
				l.add(s);
			}
		}
		return l;
	}

	/**
	 * 保存历史
	 */
	private void saveHistory(String keyword) {
		// Blank keywords are ignored, but a keyword with surrounding spaces is stored as given,
		// untrimmed.
		if (keyword == null || keyword.trim().length() <= 0) {
			return;
		}
		List<String> l = loadHistory();
		boolean rep = false;
		// If the keyword is already at index i, entries 0..i-1 each shift down one slot and the
		// keyword goes to slot 0. For example [a, b, c] with c becomes [c, a, b], and the list
		// size does not change.
		for (int i = 0; i < l.size(); i++) {
			if (l.get(i).equals(keyword)) {
				int index = i - 1;
				while (index >= 0) {
					l.set(index + 1, l.get(index));
					index--;
				}
				l.set(0, keyword);
				rep = true;
				break;
			}
		}
		StringBuilder sb = new StringBuilder();
		// A new keyword is written ahead of the existing entries so it becomes the first one; a
		// repeated keyword is already at the front of l.
		if (rep == false) {
			sb.append(keyword).append("☆");
		}
		for (int i = 0; i < l.size(); i++) {
			sb.append(l.get(i)).append("☆");
		}
		String a = sb.toString();
		sp.edit().putString("search_history", a).commit();

	}

	private void loadWords() {
		String hw = sp.getString("hw", "");
		if (hw != null && !"".equals(hw)) {
			// The whole value is trimmed before splitting, so "x,y " gives [x, y]; spaces around
			// inner commas are kept.
			hotWords = hw.trim().split(",");
		}
		List<String> list = loadHistory();
		historyWords = list.toArray(new String[list.size()]);
		// Each grid gets an adapter only when it has words; an empty list leaves it without one.
		if (historyWords != null && historyWords.length > 0) {
			historyAdapter = new KeywordAdapter(this, historyWords);
			lv_history.setAdapter(historyAdapter);
			historyAdapter.notifyDataSetChanged();
		}

		if (hotWords != null && hotWords.length > 0) {
			hotAdapter = new KeywordAdapter(this, hotWords);
			lv_hot.setAdapter(hotAdapter);
			hotAdapter.notifyDataSetChanged();
		}
	}

	private void startVoiceInput() {
		ttsDialog.setEngine("vsearch", null, null);
		ttsDialog.setSampleRate(SpeechConfig.RATE.rate16k);
		// The field is cleared before the dialog opens, so recognized text replaces what was typed
		// instead of extending it.
		et.setText(null);
		ttsDialog.show();
	}

	@Override
	public void onEnd(SpeechError error) {
		// The error argument is not examined. When recognition left text in the field, focus and
		// the keyboard come back so the user can edit or submit it.
		String key = et.getText().toString();
		if (key == null || "".equals(key)) {
			return;
		}
		et.requestFocus();
		AppUtils.showKeyboard(this, et);
		return;

	}

	@Override
	public void onResults(ArrayList results, boolean isLast) {
		// Each callback appends its parsed chunk and moves the cursor to the end, so chunks
		// accumulate into one string across calls.
		String result = parser.parse(results);
		et.append(result);
		et.setSelection(et.length());

	}

	/**
	 * Hands back key under "keyword" with RESULT_OK; key is null if startSearch never accepted a
	 * keyword.
	 */
	private void setResultAndFinish() {
		Intent intent = new Intent();
		intent.putExtra("keyword", key);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * The static methods below are how the listener classes reach private members; doSearch,
	 * launchVoiceInput and returnResult forward to the private actions.
	 */
	public static void doSearch(SearchActivity activity, String keyword, boolean ishot) {
		activity.startSearch(keyword, ishot);
	}

	public static void launchVoiceInput(SearchActivity activity) {
		activity.startVoiceInput();
	}

	public static void returnResult(SearchActivity activity) {
		activity.setResultAndFinish();
	}

	public static EditText getSearchInput(SearchActivity activity) {
		return activity.et;
	}

	public static ImageView getSoundButton(SearchActivity activity) {
		return activity.btn_sound;
	}

	public static Button getSearchButton(SearchActivity activity) {
		return activity.btn_search;
	}

	public static long getTimestamp(SearchActivity activity) {
		return activity.timestamp;
	}

	public static void setTimestamp(SearchActivity activity, long timestamp) {
		activity.timestamp = timestamp;
	}

	public static String[] getHistoryWords(SearchActivity activity) {
		return activity.historyWords;
	}

	public static String[] getHotWords(SearchActivity activity) {
		return activity.hotWords;
	}
}
