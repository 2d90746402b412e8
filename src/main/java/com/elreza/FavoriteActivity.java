/*
 * Shows the user's favorite goods in a pull-to-refresh list with paging. Each onResume sets the
 * loading state (21) and requests a refresh (12) through FavoriteLoadTask. handleResponse passes
 * the result to processResponse, which fills goodsList. It then shows either the goods adapter
 * (23) or a status adapter holding empty or error text (22). Load-more requests (13) continue from
 * nextPageId.
 */
package com.elreza;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.mywowo.NoGbidActivity;
import com.elreza.response.FavoriteGoodsResponse;
import com.elreza.view.CustomListView;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FavoriteCloseListener;
import unnamed.FavoriteErrorAdapter;
import unnamed.FavoriteHandler;
import unnamed.FavoriteLoadTask;
import unnamed.FavoriteRetryListener;
import unnamed.FavoriteScrollListener;
import unnamed.HotelListAdapter;

public class FavoriteActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	public static String TAG = "FavoriteActivity";
	private Handler handler;
	private CustomListView listView;
	private List goodsList;
	private HotelListAdapter goodsAdapter;
	private FavoriteErrorAdapter statusAdapter;
	private int requestType;
	private LinearLayout loadingLayout;
	private ProgressBar loadingProgress;
	private LinearLayout contentLayout;
	private RelativeLayout titleLayout;
	/**
	 * Holds 21, 22 or 23. It starts at 0, so the first setViewState call always applies.
	 */
	private int viewState;
	/**
	 * True from the start of FavoriteLoadTask until processResponse runs. It stays false when
	 * there is no network.
	 */
	private boolean requesting;
	private boolean initialized;
	private String fromSource;
	private ImageView backButton;
	private int clickedPosition;
	/**
	 * Page token from the last response. It is cleared on each refresh, so the reload starts from
	 * the first page.
	 */
	private String nextPageId = "";
	private String moreFlag;
	private long lastClickTime;

	public static CustomListView getListView(FavoriteActivity activity) {
		return activity.listView;
	}

	// 21: 加载中, 22: 空或错误提示, 23: 数据列表
	private void setViewState(int state) {
		// A call with the current state does nothing, so adapters are not reset on every refresh.
		if (state != viewState) {
			switch (state) {
			case 21:
				loadingProgress.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				break;
			case 22:
				// The loading panels are hidden only when leaving state 21. Moving from 23 to 22
				// swaps only the adapter.
				if (viewState == 21) {
					loadingProgress.setVisibility(View.INVISIBLE);
					loadingLayout.setVisibility(View.GONE);
					contentLayout.setVisibility(View.VISIBLE);
				}
				listView.setOnItemClickListener(null);
				listView.setAdapter(statusAdapter);
				listView.setFooterVisibility(View.GONE);
				break;
			case 23:
				if (viewState == 21) {
					loadingProgress.setVisibility(View.INVISIBLE);
					loadingLayout.setVisibility(View.GONE);
					contentLayout.setVisibility(View.VISIBLE);
				}
				listView.setOnItemClickListener(this);
				listView.setAdapter(goodsAdapter);
				break;
			}
			viewState = state;
		}
	}

	public static void loadFavorites(FavoriteActivity activity, int requestType) {
		activity.requestFavorites(requestType);
	}

	public static void handleResponse(FavoriteActivity activity, FavoriteGoodsResponse response) {
		activity.processResponse(response);
	}

	// requestType 12: 刷新, 13: 加载更多
	private void processResponse(FavoriteGoodsResponse response) {
		requesting = false;
		if (requestType == 12) {
			// In state 21 the full-screen loader is showing instead of the pull header, so
			// finishRefresh is called only after the first load.
			if (viewState != 21) {
				listView.finishRefresh();
			}
			if (response != null) {
				// A ret of "0" marks success. The list is cleared before adding, so a refresh
				// replaces the items instead of appending to them.
				if (response.getRet().equals("0")) {
					goodsList.clear();
					List shoppingList = response.getGoods();
					if (shoppingList != null && shoppingList.size() > 0) {
						setViewState(23);
						goodsList.addAll(shoppingList);
						goodsAdapter.notifyDataSetChanged();
						updateNextPage(response);
					} else {
						setViewState(22);
						statusAdapter.setMessageRes(R.string.favorite_empty);
					}
				} else {
					// A server error replaces the screen with its text while nothing is listed.
					// When goods are already shown, it only shows a toast and keeps the list.
					if (viewState == 21
							|| viewState == 22) {
						setViewState(22);
						statusAdapter.setMessage(response.getText());
					} else if (viewState == 23) {
						AppUtils.showToast(this, response.getText());
					}
				}
			} else {
				// A null response changes the screen only during the first load. After that the
				// old list stays.
				if (viewState == 21) {
					setViewState(22);
					statusAdapter.setMessageRes(R.string.favorite_loading_error);
				}
			}
		} else if (requestType == 13) {
			// The footer is hidden first, and updateNextPage shows it again only when another page
			// exists. An empty page or a null response leaves it hidden.
			listView.setFooterVisibility(View.GONE);
			if (response != null) {
				if (response.getRet().equals("0")) {
					List shoppingList = response.getGoods();
					if (shoppingList != null && shoppingList.size() > 0) {
						goodsList.addAll(shoppingList);
						goodsAdapter.notifyDataSetChanged();
						updateNextPage(response);
					}
				} else {
					AppUtils.showToast(this, response.getText());
				}
			}
		}
	}

	public static String getMoreFlag(FavoriteActivity activity) {
		return activity.moreFlag;
	}

	private void requestFavorites(int requestType) {
		boolean hasNet = AppUtils.isNetworkAvailable(this);
		if (!hasNet) {
			if (viewState == 21) {
				statusAdapter.setMessageRes(R.string.favorite_loading_error);
				setViewState(22);
			} else if (viewState == 22) {
				statusAdapter.setMessageRes(R.string.favorite_loading_error);
				handler.sendEmptyMessage(31);
			} else if (viewState == 23) {
				// With goods shown, a failed load-more is silent. Only a refresh shows the toast.
				if (12 == requestType) {
					AppUtils.showToast(this, this.getString(R.string.favorite_refresh_error));
					handler.sendEmptyMessage(31);
				}
			}
		} else {
			if (12 == requestType) {
				nextPageId = "";
			}
			// Stored before the task starts, because processResponse reads it to tell a refresh
			// from a load-more.
			this.requestType = requestType;
			new FavoriteLoadTask(this).execute((Void) null);
			requesting = true;
		}
	}

	private void updateNextPage(FavoriteGoodsResponse response) {
		nextPageId = response.getPage();
		// A page of "5" gives moreFlag "1" and a visible footer. An empty, null or "0" page gives
		// "0" and a hidden footer.
		if (TextUtils.isEmpty(nextPageId)) {
			moreFlag = "0";
			listView.setFooterVisibility(View.GONE);
		} else {
			if (!nextPageId.equals("0")) {
				moreFlag = "1";
				listView.setFooterVisibility(View.VISIBLE);
			} else {
				moreFlag = "0";
				listView.setFooterVisibility(View.GONE);
			}
		}
	}

	public static boolean isRequesting(FavoriteActivity activity) {
		return activity.requesting;
	}

	public static String getNextPageId(FavoriteActivity activity) {
		return activity.nextPageId;
	}

	public static LinearLayout getContentLayout(FavoriteActivity activity) {
		return activity.contentLayout;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_favorite);

		this.fromSource = this.getIntent().getStringExtra("from");
		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
		loadingProgress = (ProgressBar) findViewById(R.id.progressbar_loading);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		listView = (CustomListView) findViewById(R.id.listview_content);
		listView.setRefreshListener(new FavoriteRetryListener(this));
		listView.setOnScrollListener(new FavoriteScrollListener(this));
		listView.setOnItemClickListener(this);
		if ("1".equals(this.fromSource)) {
			backButton = (ImageView) this.findViewById(R.id.back);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new FavoriteCloseListener(this));
			titleLayout = (RelativeLayout) this.findViewById(R.id.title_view);
			titleLayout.setBackgroundResource(R.drawable.headbackground);
			((TextView) this.findViewById(R.id.title)).setTextColor(Color.BLACK);
		}
		initialized = true;

		List<String> statusList = new ArrayList<String>();
		statusList.add("");
		statusAdapter = new FavoriteErrorAdapter(this, this, statusList);

		goodsList = new ArrayList();
		goodsAdapter = new HotelListAdapter(this, goodsList);

		handler = new FavoriteHandler(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Clicks within one second of the last accepted click are ignored. Math.abs makes this
		// hold even if the clock moved backwards.
		if (Math.abs(System.currentTimeMillis() - lastClickTime) <= 1000) {
			return;
		}
		lastClickTime = System.currentTimeMillis();
		if (listView.pullEnabled) {
			// 表头的index
			int hc = listView.getHeaderViewsCount();
			// Header rows and the last position are ignored, and the rest are shifted by the
			// header count. With one header, position 3 opens goodsList item 2.
			if ((position < hc) || (position >= (listView.getCount() - 1))) {
				return;
			}
			this.clickedPosition = (position - hc);
			GroupBuyDetail hg = (GroupBuyDetail) this.goodsList.get(this.clickedPosition);
			Intent intent = null;
			String goodsUrl = hg.getGoodsUrl();
			// Goods without a URL open WXEntryActivity, unless their goods flag is "1", in which
			// case nothing opens. Goods with a URL open NoGbidActivity.
			if ((goodsUrl == null) || goodsUrl.trim().equals("")) {
				if (!"1".equals(hg.getGoodsFlag())) {
					intent = new Intent(this, WXEntryActivity.class);
				}
				if (intent != null) {
					intent.putExtra("info", hg);
					intent.putExtra("from", 1);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivityForResult(intent, 0);
				}
			} else {
				Intent i = new Intent(this, NoGbidActivity.class);
				i.putExtra("goodsurl", goodsUrl);
				startActivity(i);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks to exit the app unless "from" is "1", in which case normal back handling
		// closes this screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && !"1".equals(this.fromSource)) {
			AppUtils.showExitDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads from scratch: state 21 shows the loader, then a refresh request
		// follows.
		setViewState(21);
		requestFavorites(12);
	}
}
