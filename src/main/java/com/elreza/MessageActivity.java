/*
 * Shows pushed messages in one of two modes, chosen on every onResume by the "from" extra. A value
 * of "my" lists all messages from MessageDao with edit, delete and pull-to-refresh. Any other
 * value hides the list and loads the single message passed as a parcelable into the WebView, on a
 * background thread through WebPageLoader. onResume binds the views, so they stay null until the
 * first resume, and onKeyDown uses them to step back from detail to list and from edit mode to
 * normal before it finishes. The static accessors let the handler, listeners and tasks built with
 * this activity read and replace its private views and data.
 */
package com.elreza;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elreza.entity.Message;
import com.elreza.utils.WoContext;
import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.MessageAdapter;
import unnamed.MessageBackClickListener;
import unnamed.MessageDao;
import unnamed.MessageItemClickListener;
import unnamed.MessageRefreshCallback;
import unnamed.MessageRefreshClickListener;
import unnamed.MessageShowAllClickListener;
import unnamed.MessageUiHandler;
import unnamed.MessageWebViewClient;
import unnamed.NoticeLoadTask;
import unnamed.WebPageLoader;

public class MessageActivity extends BaseActivity{
	private FrameLayout detailFrame;
	/**
	 * Created as a field initializer with this activity and made public, so code that holds the
	 * activity can post UI work to it from other threads.
	 */
	public Handler handler = new MessageUiHandler(this);
	private ImageView closeImage;
	private Button deleteButton;
	private Button finishButton;
	private LinearLayout emptyLayout;
	private CustomListView listView;
	private WebView webView;
	private List<Message> messages;
	private MessageAdapter adapter;
	/**
	 * Starts true; it changes only through setListShown and is read through isListShown.
	 */
	private boolean listShown = true;
	/**
	 * Read from the launching intent on each resume; "my" selects list mode, and anything else,
	 * including null, selects single-detail mode.
	 */
	private String from;
	private ProgressBar progressBar;
	private Dialog dialog;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first two back-key branches return false without calling super, so the press only
		// changes what is shown and the activity stays open.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// 从我的消息进入且正在显示详情时，返回消息列表
			if ("my".equals(from) && listView.getVisibility() != View.VISIBLE
					&& deleteButton != null
					&& emptyLayout.getVisibility() != View.VISIBLE) {
				detailFrame.setVisibility(View.GONE);
				webView.clearView();
				listView.setVisibility(View.VISIBLE);
				deleteButton.setVisibility(View.VISIBLE);
				return flag;
			} else if ((finishButton.getVisibility() == View.VISIBLE)) {
				// 退出编辑状态
				adapter.setEditMode(false);
				// Setting the adapter again after leaving edit mode makes the list rebuild its
				// rows in normal mode.
				listView.setAdapter(adapter);
				listView.setVisibility(View.VISIBLE);
				deleteButton.setVisibility(View.VISIBLE);
				finishButton.setVisibility(View.GONE);
				return flag;
			} else {
				// 不在我的消息里且没有进入过，则跳到TabMain
				if (!"my".equals(from)&& !WoContext.getInstance().isInited()) {
					// When the screen was opened from a notification and WoContext is not inited,
					// the main tab screen is started before this one finishes.
					Intent intent1 = new Intent(this,TabMainActivity.class);
					startActivity(intent1);
				}
				this.finish();
			}
		}
		// Every other key reaches this line, and back reaches it too after finish.
		flag = super.onKeyDown(keyCode, event);
		return flag;
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pushmessage);
		closeImage = (ImageView)findViewById(R.id.closeiv);
		closeImage.setOnClickListener(new MessageBackClickListener(this));
		TextView txt = (TextView)findViewById(R.id.txt_msg_null);
		// Two grey lines of HTML, shown inside the empty-state layout when there are no messages.
		txt.setText(Html.fromHtml("<font color=\"#646464\">没有找到新消息哦,</font>" +
				"<br><font color=\"#646464\">去继续购物吧</font>"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		MessageDao dao = MessageDao.getInstance();
		Intent it = this.getIntent();
		from = it.getStringExtra("from");
		// Queried again on every resume, so returning to the screen shows messages stored in the
		// meantime; the result may be null.
		messages = dao.queryAll();
		listView = (CustomListView)this.findViewById(R.id.messages);
		webView = (WebView)this.findViewById(R.id.msgview);
		deleteButton = (Button) this.findViewById(R.id.delbutton);
		finishButton = (Button) this.findViewById(R.id.finishbutton);
		emptyLayout = (LinearLayout) this.findViewById(R.id.nothing);
		detailFrame = (FrameLayout) this.findViewById(R.id.pushdetail);
		progressBar = (ProgressBar) this.findViewById(R.id.push_progress);

		// JavaScript is on and the cache is bypassed, so every detail page is fetched fresh from
		// the network.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new MessageWebViewClient(this));

		// 从push消息打开
		if(!"my".equals(from)){

			listView.setVisibility(View.GONE);
			finishButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			// The push path requires a "message" parcelable; PushMessageReceiver supplies one for
			// message type "0" and sets only its URL.
			Message msg = it.getParcelableExtra("message");
			fetchDetail(msg.getUrl());
			// Marks the copy taken from the intent as read.
			msg.setRead(true);
		}else{

			// With a null or empty list, the edit buttons are hidden and the empty layout stays
			// visible; otherwise only the empty layout is hidden.
			if ( null == messages || 0 == messages.size()) {
				deleteButton.setVisibility(View.GONE);
				finishButton.setVisibility(View.GONE);
			} else {

				emptyLayout.setVisibility(View.GONE);
			}

			adapter = new MessageAdapter(this, messages);
			listView.setAdapter(adapter);
			listView.setRefreshListener(new MessageRefreshCallback(this));
			// 异步加载公告
			new NoticeLoadTask(MessageActivity.this).execute((Void) null);

			// The listener receives the same DAO instance that produced the list above.
			listView.setOnItemClickListener(new MessageItemClickListener(this,dao));
			deleteButton.setOnClickListener(new MessageShowAllClickListener(this));
			finishButton.setOnClickListener(new MessageRefreshClickListener(this));

		}

	}


	/**
	 * Every call starts a new thread that nothing keeps or stops, so two quick calls can load in
	 * parallel.
	 */
	private void fetchDetail(String url){
		Runnable task = new WebPageLoader(this,url);
		Thread t = new Thread(task);
		t.start();
	}

	/**
	 * A static entry point, so classes outside this one can start a detail load through the
	 * private method.
	 */
	public static void loadDetailFor(MessageActivity activity, String url){
		activity.fetchDetail(url);
	}


	/**
	 * Like the other setters here, it stores the value and hands the same value back to the
	 * caller.
	 */
	public static boolean setListShown(MessageActivity activity,boolean isListShown){
		activity.listShown = isListShown;
		return activity.listShown;
	}

	public static Button getDeleteButton(MessageActivity activity){
		 return activity.deleteButton;
	}
	public static Button getFinishButton(MessageActivity activity){
		 return activity.finishButton;
	}
	public static MessageAdapter getAdapter(MessageActivity activity){
		 return activity.adapter;
	}
	public static CustomListView getListView(MessageActivity activity){
		 return activity.listView;
	}

	public static List<Message> getMessages(MessageActivity activity){
		 return activity.messages;
	}

	public static WebView getWebView(MessageActivity activity){
		 return activity.webView;
	}

	public static FrameLayout getDetailFrame(MessageActivity activity){
		 return activity.detailFrame;
	}

	public static LinearLayout getEmptyLayout(MessageActivity activity){
		 return activity.emptyLayout;
	}

	public static boolean isListShown(MessageActivity activity){
		 return activity.listShown;
	}

	public static Dialog setDialog(MessageActivity activity,Dialog d){
		activity.dialog = d;
		return activity.dialog;
	}

	public static Dialog getDialog(MessageActivity activity){
		return activity.dialog;
	}

	public static ProgressBar getProgressBar(MessageActivity activity){
		return activity .progressBar;
	}

	public static List<Message> setMessages(MessageActivity activity,List<Message> mes){
		activity.messages = mes;
		return activity.messages;
	}
}
