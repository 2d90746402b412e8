/*
 * Builds the settings screen. onCreate binds rows to actions, and onResume refreshes the city, the
 * cache size and the new-message and new-version badges. An update check shows loading dialog 3001
 * and starts a background thread; handleVersionResponse, reached through showVersionResponse,
 * dismisses that dialog and reports the result. State lives in private fields that helper
 * listener, handler and thread classes reach through the static accessors at the end, each taking
 * the activity as its first argument. The receiver registered in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.elreza.more;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.AboutActivity;
import com.elreza.BaseActivity;
import com.elreza.cityswitch.CustomerListView;
import com.elreza.response.NewVersionResponse;
import com.wwt.hotel.R;

import unnamed.AppUtils;
import unnamed.ChatOpenListener;
import unnamed.ClearCacheCancelListener;
import unnamed.ClearCacheClickListener;
import unnamed.DialogClearCacheListener;
import unnamed.DialogConfirmListener;
import unnamed.DismissDialogListener;
import unnamed.FileStorage;
import unnamed.ImgHideToggleListener;
import unnamed.IndemnificationClickListener;
import unnamed.LoadingDialogBuilder;
import unnamed.LogoutClickListener;
import unnamed.MessageDao;
import unnamed.MessageDialog;
import unnamed.MessageToggleListener;
import unnamed.MoreMessageHandler;
import unnamed.OpenActivityClickListener;
import unnamed.ScoreRegularClickListener;
import unnamed.UpdateCancelListener;
import unnamed.UpdateReceiver;
import unnamed.VersionCheckThread;

public class MoreActivity extends BaseActivity {

	private LinearLayout selectCityLayout;
	private LinearLayout messageLayout;
	private LinearLayout recommendLayout;
	private LinearLayout aboutLayout;
	private LinearLayout imgHideLayout;
	private LinearLayout msgCloseOpenLayout;
	private LinearLayout checkForUpdatesLayout;
	private LinearLayout clearCacheLayout;
	private LinearLayout indemnificationLayout;
	private LinearLayout scoreRegularLayout;

	private TextView cityNameView;
	private TextView msgHasNewView;
	private TextView versionHasNewView;
	private TextView updateVersionText;
	private TextView cacheInfoView;

	/**
	 * Kept so helper classes can obtain the activity as a Context through getActivityContext.
	 */
	private Context context = this;

	/**
	 * These mirror the imghide and msgcloseopen preferences read in onCreate, and are read and
	 * written from outside through isImgHidden/setImgHidden and isMsgCloseOpen/setMsgCloseOpen.
	 */
	private boolean imgHidden;
	private boolean msgCloseOpen;

	private ImageView imgHideCheck;
	private ImageView msgCheck;


	/**
	 * Set only when checkForUpdates finds no active network; it stays null until then.
	 */
	private MessageDialog noNetworkDialog;
	/**
	 * Assigned in bindViews, so it is null before that call.
	 */
	private SharedPreferences settings;

	/**
	 * Created as a field initializer, registered for com.wwt.hotel.10005 in onCreate and
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver newVersionReceiver = new UpdateReceiver(this);

	private Handler handler;


	/**
	 * The message badge shows when the MessageDao count of rows with isread equal to 0 is above
	 * zero or the hasnewmsg flag is set; with 0 unread and hasnewmsg true it still shows. The
	 * version badge follows the stored newverurl: an empty value hides it. Any other value shows
	 * it and replaces the whole update label with txt_hasnew, dropping the version suffix added in
	 * onCreate.
	 */
	private void refreshBadges() {
		MessageDao dao = MessageDao.getInstance();
		int unread = dao.countRows(new String[] { "isread" },
				new String[] { "0" });
		if (unread > 0 || prefs.getBoolean("hasnewmsg", false)) {
			msgHasNewView.setVisibility(View.VISIBLE);
		} else {
			msgHasNewView.setVisibility(View.INVISIBLE);
		}

		String newUrl = prefs.getString("newverurl", "");
		if (newUrl.equals("")) {
			versionHasNewView.setVisibility(View.INVISIBLE);
		} else {
			versionHasNewView.setVisibility(View.VISIBLE);
			updateVersionText.setText(getString(R.string.txt_hasnew));
		}
	}

	private void bindOpenPage(View page, final Class<?> target) {
		page.setOnClickListener(new OpenActivityClickListener(this, target));
	}

	/**
	 * Dismisses loading dialog 3001 first, which needs the showDialog(3001) done in
	 * checkForUpdates; a null response then does nothing more. Only when both the upgrade prompt
	 * and the download URL are non-empty are they saved as newverurl and prompt and
	 * com.wwt.hotel.10005 broadcast (this activity also receives it through newVersionReceiver),
	 * then the download dialog opens. Otherwise the newest-version message is shown.
	 */
	private void handleVersionResponse(NewVersionResponse response) {
		dismissDialog(3001);
		if (response != null) {
			String summary = response.getUpgradePrompt();
			String downloadUrl = response.getDownload();
			if (summary != null && summary.length() > 0 && downloadUrl != null && downloadUrl.length() > 0) {
				SharedPreferences preferences = getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
				preferences.edit().putString("newverurl", downloadUrl).commit();
				preferences = getSharedPreferences("wowoPrefs",Context.MODE_PRIVATE);
				preferences.edit().putString("prompt", summary).commit();
				sendBroadcast(new Intent("com.wwt.hotel.10005"));
				final MessageDialog msgDialog = new MessageDialog(this);
				msgDialog.setTitle(R.string.title_hasnew);
				msgDialog.setContentTextWithGravity(summary, Gravity.LEFT
						| Gravity.CENTER_VERTICAL);
				msgDialog.setOkButtonRes(R.string.bt_download, new DialogConfirmListener(this,msgDialog));
				msgDialog.setCancelButtonRes(R.string.bt_cancle, new UpdateCancelListener(this,msgDialog));
				msgDialog.show();
			} else {
				final MessageDialog msgDialog = new MessageDialog(
						this,
						2,
						R.string.is_newest_version_prompt);
				msgDialog.setContentRes(R.string.is_newest_version_prompt);
				msgDialog.show();
			}
		}
	}

	/**
	 * Must run first in onCreate, since it assigns settings and the views onCreate configures
	 * next. cacheInfoView, updateVersionText and the indemnification and score layouts are looked
	 * up later in onCreate instead.
	 */
	private void bindViews() {
		selectCityLayout = (LinearLayout) findViewById(R.id.selectcitylayout);
		messageLayout = (LinearLayout) findViewById(R.id.messagelayout);
		recommendLayout = (LinearLayout) findViewById(R.id.recommendlayout);
		aboutLayout = (LinearLayout) findViewById(R.id.aboutlayout);

		cityNameView = ((TextView) findViewById(R.id.cityname));
		msgHasNewView = ((TextView) findViewById(R.id.msg_has_new));

		imgHideLayout = ((LinearLayout) findViewById(R.id.imgHide));
		msgCloseOpenLayout = ((LinearLayout) findViewById(R.id.msg_close_open));

		imgHideCheck = ((ImageView) findViewById(R.id.img_hidecheck));
		msgCheck = ((ImageView) findViewById(R.id.msg_check));

		checkForUpdatesLayout = ((LinearLayout) findViewById(R.id.check_for_updates));
		versionHasNewView = ((TextView) findViewById(R.id.version_has_new));

		clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache);
		settings = getBaseContext().getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
	}

	/**
	 * With no active network it shows a message with only a confirm button and keeps it in
	 * noNetworkDialog. Otherwise it shows loading dialog 3001 before starting VersionCheckThread,
	 * and handleVersionResponse later dismisses that dialog.
	 */
	private void checkForUpdates() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null) {
			noNetworkDialog = new MessageDialog(this);
			noNetworkDialog.setContentText("您现在没有网络连接");
			noNetworkDialog.setOkButtonRes(R.string.bt_confirm,new DismissDialogListener(this));
			noNetworkDialog.show();
		} else {
			showDialog(3001);
			Thread versionCheckThread = new VersionCheckThread(this);
			versionCheckThread.start();
		}
	}

	/**
	 * Only asks for confirmation: confirming goes to DialogClearCacheListener and cancelling to
	 * ClearCacheCancelListener, each given this dialog.
	 */
	private void confirmClearCache() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setContentText(getResources().getString(
				R.string.clear_cache_confirm));
		dialog.setOkButtonRes(R.string.bt_confirm,
				new DialogClearCacheListener(this,dialog));
		dialog.setCancelButtonRes(R.string.bt_cancle,new ClearCacheCancelListener(this,dialog));
		dialog.show();
	}

	/**
	 * Needs showDialog(3002) to have run first. The cache_cleared text it sets stays in place
	 * while onResume's measured size starts with . or 0.
	 */
	private void onCacheCleared() {
		dismissDialog(3002);
		cacheInfoView.setText(R.string.cache_cleared);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.morelayout);

		bindViews();
		bindOpenPage(selectCityLayout, CustomerListView.class);
		bindOpenPage(recommendLayout, RecommendAppActivity.class);
		bindOpenPage(aboutLayout, AboutActivity.class);

		IntentFilter newVersionFilter = new IntentFilter(
				"com.wwt.hotel.10005");
		registerReceiver(newVersionReceiver, newVersionFilter);

		cacheInfoView = (TextView) findViewById(R.id.cache_info);

		messageLayout.setOnClickListener(new ChatOpenListener(this));

		// When the keys are absent, images default to not hidden (false) and messages to on
		// (true).
		imgHidden = settings.getBoolean("imghide", false);
		msgCloseOpen = settings.getBoolean("msgcloseopen", true);

		if (imgHidden) {
			imgHideCheck.setBackgroundResource(R.drawable.icon_yixuanze);
		} else {
			imgHideCheck.setBackgroundResource(R.drawable.icon_weixuanze);
		}

		if (msgCloseOpen) {
			msgCheck.setBackgroundResource(R.drawable.icon_yixuanze);
		} else {
			msgCheck.setBackgroundResource(R.drawable.icon_weixuanze);
		}

		imgHideLayout.setOnClickListener(new ImgHideToggleListener(this));

		msgCloseOpenLayout.setOnClickListener(new MessageToggleListener(this));

		checkForUpdatesLayout
				.setOnClickListener(new ClearCacheClickListener(this));

		updateVersionText = (TextView) findViewById(R.id.tv_check_for_updates);
		// Appends the installed versionName to the label's current text: label L with versionName
		// 2.3 becomes L (V2.3). Any failure, such as the package not being found, falls back to
		// V1.0.0.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
			updateVersionText.setText(updateVersionText.getText() + " (V"
					+ packageInfo.versionName + ")");
		} catch (Exception ex) {
			updateVersionText.setText(updateVersionText.getText() + " (V1.0.0)");
		}

		clearCacheLayout.setOnClickListener(new LogoutClickListener(this));

		// getHandler returns null until onCreate reaches this line.
		handler = new MoreMessageHandler(this);

		indemnificationLayout = (LinearLayout) findViewById(R.id.indemnification_layout);
		scoreRegularLayout = (LinearLayout) findViewById(R.id.score_regular_layout);
		indemnificationLayout
				.setOnClickListener(new IndemnificationClickListener(
						this));
		scoreRegularLayout
				.setOnClickListener(new ScoreRegularClickListener(this));

	}

	/**
	 * Ids 3001 (update check) and 3002 (cache clearing) get a loading dialog already shown by
	 * LoadingDialogBuilder.show(). Any other id returns null, so no dialog is created.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 3002:
			dialog = new LoadingDialogBuilder(this,
					getString(R.string.cache_clearing)).show();
			break;
		case 3001:
			dialog = new LoadingDialogBuilder(this,
					getString(R.string.upgrade_dialog_prompt)).show();
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; without it the receiver would stay registered
		// after the activity is gone.
		unregisterReceiver(newVersionReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back never reaches the default finish: it opens the exit dialog and reports the key as
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.showExitDialog(this);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sizes starting with . or 0, such as 0KB, are not shown and the previous text stays.
		String cacheSize = FileStorage.getInstance().getCacheSize(this);
		if (!cacheSize.startsWith(".") && !cacheSize.startsWith("0")) {
			cacheInfoView.setText(cacheSize);
		}
		// Falls back to the fixed default city when cityname is unset. refreshBadges runs last
		// because it uses views assigned in onCreate.
		cityNameView.setText(settings.getString("cityname","北京"));
		refreshBadges();
	}

	/**
	 * Static accessors for helper classes. Each reads or writes the given instance, and the
	 * trigger and show methods forward to the matching private action.
	 */
	public static Context getActivityContext(MoreActivity activity) {
		return activity.context;
	}

	public static Handler getHandler(MoreActivity activity) {
		return activity.handler;
	}

	public static ImageView getImgHideCheck(MoreActivity activity) {
		return activity.imgHideCheck;
	}

	public static ImageView getMsgCheck(MoreActivity activity) {
		return activity.msgCheck;
	}

	public static MessageDialog getNoNetworkDialog(MoreActivity activity) {
		return activity.noNetworkDialog;
	}

	public static SharedPreferences getPrefs(MoreActivity activity) {
		return activity.settings;
	}

	public static boolean isImgHidden(MoreActivity activity) {
		return activity.imgHidden;
	}

	public static void setImgHidden(MoreActivity activity, boolean imgHidden) {
		activity.imgHidden = imgHidden;
	}

	public static boolean isMsgCloseOpen(MoreActivity activity) {
		return activity.msgCloseOpen;
	}

	public static void setMsgCloseOpen(MoreActivity activity, boolean msgCloseOpen) {
		activity.msgCloseOpen = msgCloseOpen;
	}

	public static void showVersionResponse(MoreActivity activity, NewVersionResponse response) {
		activity.handleVersionResponse(response);
	}

	public static void triggerCacheCleared(MoreActivity activity) {
		activity.onCacheCleared();
	}

	public static void triggerCheckForUpdates(MoreActivity activity) {
		activity.checkForUpdates();
	}

	public static void triggerConfirmClearCache(MoreActivity activity) {
		activity.confirmClearCache();
	}

	public static void triggerRefreshBadges(MoreActivity activity) {
		activity.refreshBadges();
	}
}
