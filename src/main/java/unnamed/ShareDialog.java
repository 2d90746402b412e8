/*
 * Share sheet for a group-buy detail, offering SMS, Sina, WeChat chat, WeChat timeline and QQ. The
 * constructor inflates the layout, looks up the rows, opens the "wowoPrefs" preferences, hides
 * WeChat rows by install state and API level, and binds only the QQ row. onStart builds the share
 * URL from the current detail and binds the other rows, so each show uses the latest detail. The
 * click listeners read and write the package-visible fields directly and dismiss the dialog
 * themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.elreza.entity.GroupBuyDetail;
import com.wwt.hotel.R;

import java.io.File;

public class ShareDialog extends Dialog{
	String localImagePath;

	Context context;
	
	GroupBuyDetail detail;
	
	IWXAPI wxApi;
	
	/**
	 * Minimum WeChat API level for timeline sharing. WeixinTimelineShareListener repeats the same
	 * literal.
	 */
	private final int wxApiLevel = 0x21020001;
	
	SharedPreferences prefs;
	
	public RemoteServiceClient sinaAuth;

	public Tencent tencent;

	TextView weixinView;
	
	View weixinDivider;
	
	TextView weixinFriendsView;
	
	View weixinFriendsDivider;
	
	TextView sinaView;
	
	TextView smsView;
	
	LinearLayout qqLayout;
	
	TextView qqView;

	ServiceConstants weiboConfig;

	/**
	 * onStart appends the group-buy id and ".html?pid=", and each listener then appends its own
	 * channel code.
	 */
	String shareUrlBase = "http://m.shop.example/goods-";

	public ShareDialog(Context context,GroupBuyDetail detail,IWXAPI wxApi,RemoteServiceClient sinaAuth) {
		
		super(context,R.style.Cate_Dialog);
		this.context = context;
		this.detail = detail;
		this.wxApi = wxApi;
		this.sinaAuth = sinaAuth;

		weiboConfig = ServiceConstants.getInstance(
				context.getResources().getString(R.string.consumer_key),
				context.getResources().getString(R.string.consumer_secret));

		setContentView(R.layout.dialog_share);
		
		this.getWindow().clearFlags(134217728);
		// Holds the QQ openid, token and expiry read by QqShareClickListener, and the uid written
		// by SinaAuthListener.
		prefs = context.getSharedPreferences("wowoPrefs", Activity.MODE_PRIVATE);
		smsView = (TextView) this.findViewById(R.id.share_sms);
		sinaView = (TextView) this.findViewById(R.id.share_sina);
		weixinView = (TextView) this.findViewById(R.id.share_weixin);
		
		weixinDivider = this.findViewById(R.id.share_weixin_divider);
		
		weixinFriendsView = (TextView) this.findViewById(R.id.share_weixin_pengyou);
		weixinFriendsDivider = this.findViewById(R.id.share_weixin_pengyou_divider);
		
		qqLayout = (LinearLayout) this.findViewById(R.id.layout_share2qq);
		qqView = (TextView) this.findViewById(R.id.share_qq);
		// Runs here and again in onAttachedToWindow, so visibility reflects the WeChat install
		// state each time the dialog is attached.
		refreshWeixinVisibility();
		bindShareButtons();

	}

	/**
	 * Appends the current millisecond count to the prefix, for example "webpage" and 12345 give
	 * "webpage12345". A null prefix yields just the number.
	 */
	String makeUniqueId(String webpage) {
		if (webpage == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return webpage + System.currentTimeMillis();
		}
	}
	
	/**
	 * Not installed hides both WeChat rows and their dividers. Installed shows the timeline row
	 * only at or above wxApiLevel.
	 */
	private void refreshWeixinVisibility() {
		if(wxApi.isWXAppInstalled()){
			if (wxApi.getWXAppSupportAPI() >= wxApiLevel) {
				weixinFriendsView.setVisibility(View.VISIBLE);
			} else {
				weixinFriendsView.setVisibility(View.GONE);
			}
		}  else {
			weixinView.setVisibility(View.GONE);
			weixinDivider.setVisibility(View.GONE);
			weixinFriendsView.setVisibility(View.GONE);
			weixinFriendsDivider.setVisibility(View.GONE);

		}
		
	}

	/**
	 * The other rows are bound in onStart because their listeners need the share URL built from
	 * detail.
	 */
	private void bindShareButtons() {
		qqLayout.setOnClickListener(new QqShareClickListener(this));
	}


	/**
	 * Requires tencent, which QqShareClickListener creates. A valid session opens ShareActivity
	 * with share type 9992. Otherwise it starts a QQ login whose callback calls this method again.
	 * The login branch needs context to be an Activity. The dialog is dismissed in both cases.
	 */
	final void shareToQq() {
		if (tencent.isSessionValid()) {
			Intent intent = new Intent();
			intent.putExtra("com.elreza.sharetype", "9992");
			intent.putExtra("com.elreza.groupbuydetail", detail);
			intent.setClass(context, com.elreza.blog.sina.ShareActivity.class);
			context.startActivity(intent);
		} else {
			tencent.login((Activity) context,
							"get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo",
							new QqAuthCallback(this, context));
		}
		this.dismiss();
	}
	
	/**
	 * The new detail reaches the share URLs at the next onStart.
	 */
	public void setGroupBuyDetail(GroupBuyDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onAttachedToWindow() {
		refreshWeixinVisibility();
		AppConstants.log("share", "isWeixinShow()");
		super.onAttachedToWindow();
	}

	
	@Override
	protected void onStart() {
		AppConstants.log("share", "isWeixinShow()----start");

		
    	// Example: id 123 gives the base plus "123.html?pid=". The SMS listener then adds
    	// "9993&type=1".
    	final String shareUrl = shareUrlBase+detail.getGroupBuyId()+".html?pid=";
        
        String largeUrl = detail.getLargeImage();
    	String fileName = "";
    	
    	// Keeps the slash. Example: a URL ending "img/abc.jpg" gives "/abc.jpg", then "/abc" once
    	// the extension is cut. With no slash, fileName stays "".
    	int start = largeUrl.lastIndexOf("/");
    	if(start!=-1){
    		fileName=largeUrl.substring(start);
    	}
    	
    	int count = fileName.lastIndexOf('.');
    	if(count>0){
    		fileName = fileName.substring(0, count);
    	}
		AppConstants.log("dbg", fileName);
		
		// Prefers the cached large image, falls back to the small one, and ends as "" when neither
		// file exists.
		localImagePath = StorageDirs.getImageDirectory()+fileName+detail.getWifiLargeImageSuffix();

    	
	    File largeFile = new File(localImagePath);
    	AppConstants.log("dbg", largeFile.exists()+localImagePath);
	    if(!largeFile.exists()){
	    	localImagePath = StorageDirs.getImageDirectory()+fileName+detail.getWifiSmallImageSuffix();
	    	File smallFile= new File(localImagePath);
	    	AppConstants.log("dbg", smallFile.exists()+localImagePath);
	    	if(!smallFile.exists()){
	    		localImagePath = "";
	    	}
	    }
		
		
		
		// Listeners are recreated on every start so they capture the URL for the current detail.
		smsView.setOnClickListener(new SmsShareListener(this,shareUrl));


			sinaView.setOnClickListener(new SinaShareListener(this));

		weixinView.setOnClickListener(new WeixinSessionShareListener(this,shareUrl));
		weixinFriendsView.setOnClickListener(new WeixinTimelineShareListener(this,shareUrl));
		super.onStart();
	}
}
