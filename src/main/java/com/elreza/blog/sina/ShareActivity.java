/*
 * Builds a share screen for one group-buy deal and posts it either through Sina's status-upload
 * request or to Qzone through the Tencent SDK. onCreate only reads the share type and deal from
 * the intent. Each onResume rebuilds the view through refreshShareView, which derives the local
 * image path, prefills the text, sets up the 140-character counter and then calls initSina or
 * initQzone. A click on the send button reads the edited text and routes it to shareToSina or
 * shareToQzone, and login results return through onActivityResult. The static accessors at the end
 * let the separate listener and handler classes read and change this activity's private state.
 */
package com.elreza.blog.sina;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.elreza.BaseActivity;
import com.elreza.entity.GroupBuyDetail;
import com.wwt.hotel.R;

import java.io.File;

import unnamed.ExpiringToken;
import unnamed.RemoteServiceClient;
import unnamed.ServiceConstants;
import unnamed.SessionPrefs;
import unnamed.ShareCloseListener;
import unnamed.ShareNameCallback;
import unnamed.ShareNameHandler;
import unnamed.ShareListener;
import unnamed.ShareRequestListener;
import unnamed.ShareResponseListener;
import unnamed.ShareResultHandler;
import unnamed.ShareSendClickListener;
import unnamed.ShareTextWatcher;
import unnamed.ShareAuthClickListener;
import unnamed.StatusUploadRequest;
import unnamed.StorageDirs;
import unnamed.UserShowApi;
import unnamed.WeiboAuthListener;

/**
 * Shares one group buy to Sina or Qzone. The "com.elreza.sharetype" extra picks which one:
 * "9996" for Sina, "9992" for Qzone.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener{
	private Button sendButton;
	private Button ssoButton;
    private EditText shareEdit;
    private String shareText;
    private String shareType;
    private String imagePath;
    private String goodsId;
    private ImageView shareImage;
    private TextView sinaNameText;
    /**
     * Loaded from SessionPrefs in initSina, and replaceable by listeners through setSinaSession.
     */
    private ExpiringToken sinaSession;
    private ServiceConstants authInfo;
    RemoteServiceClient sinaAuth;
    public StatusUploadRequest weiboApi;
    /**
     * Decides whether refreshShareView may re-enable the send button; set in initSina and by
     * listeners through setSinaLoggedIn.
     */
    private boolean sinaLoggedIn = false;
    private TextView limitText;
    /**
     * The "wowoPrefs" store, read for the Sina name and uid and for the Tencent openid, token and
     * expiry.
     */
    private SharedPreferences prefs4;
    private SharedPreferences.Editor editor;
    /**
     * Set from shareType in refreshShareView; at most one of the two is true, and if the type
     * matches neither case, send does nothing.
     */
    private boolean isSinaShare;
    private boolean isQzoneShare;
    private Tencent tencent;
    private GroupBuyDetail groupBuyDetail;
    ImageView backImage;
    private TextView shareTitle;
	@Override
	public void onClick(View v) {
		// The edited text, not the prefilled one, is what gets posted; empty text sends nothing.
		shareText = shareEdit.getText().toString();
		if(!TextUtils.isEmpty(shareText)){
			if(isSinaShare){
				shareToSina();
			}else if(isQzoneShare){
				shareToQzone();
			}
		}
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_mblog_view);
		Intent intent = getIntent();
		shareType = intent.getStringExtra("com.elreza.sharetype");
		groupBuyDetail = intent.getParcelableExtra("com.elreza.groupbuydetail");
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshShareView();
	}
	
	/**
	 * Runs on every onResume, so views are looked up again and a new ShareTextWatcher is added on
	 * each resume.
	 */
	private void refreshShareView(){
		// Requires the "com.elreza.groupbuydetail" extra and a non-null large image URL.
		String url = groupBuyDetail.getLargeImage();
		String nameString = "";
		// For a URL ending in "/img/abc.jpg", nameString becomes "/abc.jpg" with the slash kept,
		// and the dot cut below leaves "/abc". A URL without a slash leaves the name empty, and
		// lastIndexOf('.') then returns -1, so no cut happens.
		int indexNum = url.lastIndexOf("/");
		if(indexNum != -1){
			nameString = url.substring(indexNum);
		}
		int pointNum = nameString.lastIndexOf('.');
		if(pointNum>0){
			nameString = nameString.substring(0, pointNum);
		}
		// The kept slash joins the directory and the name, and the deal's suffix takes the place
		// of the dropped extension.
		imagePath = StorageDirs.getImageDirectory()+nameString+groupBuyDetail.getWifiLargeImageSuffix();
		goodsId = groupBuyDetail.getGroupBuyId();
		// The Sina text carries the deal link with pid 9996. The Qzone text has no link, because
		// shareToQzone sends the link as a separate url parameter.
		if("9996".equals(shareType)){
			isSinaShare = true;
			shareText = "#星海旅宿#"+groupBuyDetail.getLongTitle()+".这单不错哦!快去星海旅宿抢购吧!享受品质生活,更多精彩请关注@星海旅宿http://www.deals.example/goods-"+goodsId+"?pid=9996&type=1";
		}else if("9992".equals(shareType)){
			isQzoneShare = true;
			shareText = groupBuyDetail.getLongTitle()+".这单不错哦!快去星海旅宿抢购吧!享受品质生活,更多精彩尽在星海旅宿 !";
		}
		authInfo = ServiceConstants.getInstance(this.getResources().getString(
				R.string.consumer_key), this.getResources().getString(
				R.string.consumer_secret));
		sendButton = (Button)findViewById(R.id.btnSend);
		prefs4 = getSharedPreferences("wowoPrefs", MODE_PRIVATE);
		editor=prefs4.edit();
		
		limitText=(TextView)findViewById(R.id.text_limit);
		sinaNameText=(TextView)findViewById(R.id.sina_name);
		shareImage=(ImageView)findViewById(R.id.share_img);
		sendButton.setOnClickListener(this);
		ssoButton=(Button)findViewById(R.id.sso);
		shareEdit=(EditText)findViewById(R.id.share_text);
		shareEdit.setText(shareText);
		backImage=(ImageView)findViewById(R.id.back);
		shareTitle=(TextView)findViewById(R.id.title_share);
		backImage.setOnClickListener(new ShareCloseListener(this));
		// A 100-character text leaves 40. Above 140 the counter shows 0 and the send button is
		// disabled. At or below the limit, the button is only re-enabled when sinaLoggedIn is
		// already true. On the first resume initSina has not yet run, so the button keeps its
		// current state.
		int len = shareEdit.length();
		int leftInt = 0;
		if(len <= 140){
			leftInt=140-len;
			limitText.setTextColor(getResources().getColor(R.color.gray2));
			if(!sendButton.isEnabled()&&sinaLoggedIn){
				sendButton.setEnabled(true);
			}
		}else{
			if(sendButton.isEnabled()){
				sendButton.setEnabled(false);
			}
		}
		limitText.setText("您还可输入"+String.valueOf(leftInt)+"字");
		shareEdit.clearFocus();
		// The watcher is added after setText, so it does not see the prefilled text being set.
		shareEdit.addTextChangedListener(new ShareTextWatcher(this));
		if(TextUtils.isEmpty(imagePath)){
			shareImage.setVisibility(View.GONE);
		}else{
			shareImage.setVisibility(View.VISIBLE);
			File imgFile=new File(imagePath);
			// A missing file hides the image view instead of showing it empty.
			if(imgFile.exists()){
				Bitmap bm = BitmapFactory.decodeFile(imagePath);
				shareImage.setImageBitmap(bm);
			}else{
				shareImage.setVisibility(View.GONE);
			}
		}
		
		if(isSinaShare){
			initSina();
		}else if(isQzoneShare){
			initQzone();
		}
	}
	
	/**
	 * The SSO button is shown only when the class lookup succeeds, and its listener is attached
	 * either way. A valid stored session builds weiboApi and marks the user logged in; otherwise
	 * createSinaAuth starts authorization. The stored name is shown at once. When the stored uid
	 * parses as a number, a user-info request is sent with ShareNameCallback; an empty or
	 * non-numeric uid only prints the exception.
	 */
	private void initSina(){
		shareTitle.setText(getResources().getString(R.string.title_share_sina));
		try {
			Class.forName("aa");
			ssoButton.setVisibility(View.VISIBLE);
		} catch (ClassNotFoundException e) {
			Log.i("sinasdk","com.weibo.sdk.android.sso.SsoHandler not found");
		}

		ssoButton.setOnClickListener(new ShareSendClickListener(this));
		sinaSession = SessionPrefs.load(ShareActivity.this);
		prefs4 = getSharedPreferences("wowoPrefs", MODE_PRIVATE);
		if (sinaSession.isValid()) {
			ServiceConstants.accessToken=SessionPrefs.load(this);
			try {
				Class.forName("r");
			} catch (ClassNotFoundException e) {
				Log.i("sinasdk","com.weibo.sdk.android.api.WeiboAPI not found");
			}
			weiboApi = new StatusUploadRequest(sinaSession);
			sinaLoggedIn=true;
		} else {
			sinaLoggedIn=false;
			createSinaAuth();
		}
		String sina_name=prefs4.getString("sina_name","");
		String uidString=prefs4.getString("uid","");
		// The session is read again after the branch above, so the user-info request uses whatever
		// SessionPrefs holds now.
		sinaSession = SessionPrefs.load(ShareActivity.this);
		sinaNameText.setText(sina_name);
		try {
			long uid = Long.parseLong(uidString);
			UserShowApi userShowApi = new UserShowApi(sinaSession);
			userShowApi.getUserInfo(uid, new ShareNameCallback(this));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	private void createSinaAuth(){
		sinaAuth = new RemoteServiceClient(this, authInfo);
		sinaAuth.authorize(new WeiboAuthListener(this));
	}
	
	/**
	 * Only creates the Tencent instance; shareToQzone sets up the session later from the stored
	 * prefs.
	 */
	private void initQzone(){
		shareTitle.setText(getResources().getString(R.string.title_share_qzone));
		ssoButton.setOnClickListener(new ShareAuthClickListener(this));
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
	}
	
	
	private void shareToSina(){
		weiboApi.upload(shareText, imagePath, "", "",new ShareRequestListener(this));
		Log.e("dbg","....");
	}
	
	private void shareToQzone(){
		String token_openid = prefs4.getString("openid_tencent","");
		String token_access = prefs4.getString("access_token_tencent","");
		String token_expirein = prefs4.getString("expires_in_tencent","0");
		// The stored expiry is read as epoch milliseconds and turned into seconds remaining: an
		// expiry 3,600,000 ms after now gives 3600. A non-numeric value throws
		// NumberFormatException.
		long expires = (Long.parseLong(token_expirein)-System.currentTimeMillis())/1000;
		// The token is applied only when both openid and access token are stored; otherwise the
		// instance keeps its earlier state, and an invalid session leads to loginQzone.
		if(!TextUtils.isEmpty(token_openid)&&!TextUtils.isEmpty(token_access)){
			tencent.setOpenId(token_openid);
			tencent.setAccessToken(token_access, ""+expires);
		}
		if(tencent.isSessionValid()){
			Bundle params = new Bundle();
			params.putString("title", groupBuyDetail.getVendorName());
			params.putString("url", "http://www.deals.example/goods-"+goodsId+"?pid=9992&type=1");
			params.putString("summary", shareText);
			params.putString("images", groupBuyDetail.getLargeImage());
			// The request is asynchronous; its outcome goes to ShareListener, not back into this
			// method.
			tencent.requestAsync("share/add_share", params, "POST", new ShareListener(this), null);
		}else{
			loginQzone();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded only to the SDK for the active share type, and only once that
		// object exists; sinaAuth exists only after createSinaAuth has run.
		if(isSinaShare){
			if(sinaAuth != null){
				sinaAuth.authorizeCallBack(requestCode,resultCode,data);
			}
		}
		if(isQzoneShare){
			if(tencent != null){
				tencent.onActivityResult(requestCode,resultCode,data);
			}
		}
	}
	
	/**
	 * Description:登录
	 * */
	private void loginQzone(){
		// The login result goes to ShareResponseListener; the comma-separated scope string names
		// the permissions requested.
		ShareResponseListener listener = new ShareResponseListener(this,this);
		tencent.login(this, "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo", listener);
	}
	
	
	/**
	 * Both handlers are created when the activity object is built, before onCreate runs.
	 */
	public Handler sinaHandler = new ShareResultHandler(this);
	public Handler qzoneHandler = new ShareNameHandler(this);

	/**
	 * Each static accessor takes the activity explicitly and reads or writes its private field
	 * directly; the last two call private methods.
	 */
	public static SharedPreferences.Editor getEditor(ShareActivity activity) {
		return activity.editor;
	}

	public static SharedPreferences getPrefs(ShareActivity activity) {
		return activity.prefs4;
	}

	public static String getGoodsId(ShareActivity activity) {
		return activity.goodsId;
	}

	public static TextView getLimitText(ShareActivity activity) {
		return activity.limitText;
	}

	public static Button getSendButton(ShareActivity activity) {
		return activity.sendButton;
	}

	public static EditText getShareEdit(ShareActivity activity) {
		return activity.shareEdit;
	}

	public static TextView getSinaNameText(ShareActivity activity) {
		return activity.sinaNameText;
	}

	public static ExpiringToken getSinaSession(ShareActivity activity) {
		return activity.sinaSession;
	}

	public static void setSinaSession(ShareActivity activity, ExpiringToken session) {
		activity.sinaSession = session;
	}

	public static boolean isSinaLoggedIn(ShareActivity activity) {
		return activity.sinaLoggedIn;
	}

	public static void setSinaLoggedIn(ShareActivity activity, boolean loggedIn) {
		activity.sinaLoggedIn = loggedIn;
	}

	public static void initSinaAuth(ShareActivity activity) {
		activity.createSinaAuth();
	}

	public static void loginQzoneFor(ShareActivity activity) {
		activity.loginQzone();
	}
}
