/*
 * Shows the user's account page: name, mail, phone, balance, points, comment count and
 * pay-password state, all read from the inherited prefs and drawn by refreshAccountView. onResume
 * re-inflates the layout (unless a payment is pending) and rebinds every view and listener. It
 * then uses the AppConstants flags, the login flag in prefs and the wob value to choose between
 * redrawing from prefs, starting an AccountLoadTask, or sending the user to LoginRegActivity.
 * Clicks open coupons, orders, vouchers, a logout confirmation or a reload. The static get/set
 * methods expose the private fields to any code that is handed the activity.
 */
package com.elreza.myaccount;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.LoginRegActivity;
import com.elreza.VouchersActivity;
import com.elreza.my55.WoWoCouponsActivity;
import com.elreza.my55.WoWoOrdersActivity;
import com.elreza.response.BaseResponse;
import com.elreza.response.WoWoUserResponse;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.AccountBindMobileClickListener;
import unnamed.AccountCommentClickListener;
import unnamed.AccountConfirmClickListener;
import unnamed.AccountCountDownTimer;
import unnamed.AccountDialogCancelClickListener;
import unnamed.AccountFavoriteClickListener;
import unnamed.AccountHandler;
import unnamed.AccountLoadTask;
import unnamed.AccountPayPasswordClickListener;
import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MessageDialog;
import unnamed.NetworkUtils;

public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton refreshButton;

    private TextView dangerMsgText;

    private TextView userNameText;
    
    private TextView userMailText;
    
    private TextView userPhoneText;
    
    private TextView userCountText;

    private Button logoutButton;
    
    private Button modifyPhoneButton;

    private ImageButton couponsButton;

    private ImageButton ordersButton;
    
    private ImageButton commentButton;
    
    private ImageButton collectButton;

    /**
     * Filled in bindViews from ApiClient.getInstance(), so it is null until the first onResume.
     */
    private ApiClient accountManager;

    private String userMsg;

    private WoWoUserResponse userResponse;

    private LinearLayout messageLayout;

    private TextView messageText;

    private ImageButton closeButton;

    private String extraMessage;
    
    private TextView commentNum;
    
    private TextView integralText;
    
    private TextView balanceText;
    
    private LinearLayout setPayPasswordLayout;
    
    private TextView payPasswordAction;
    
    private TextView payPasswordTips;
    
    private TextView payPasswordContent;
    
    private String balance = "";
    
    private LinearLayout voucherLayout;
    
    private boolean hasPayPassword;
    
    private String phone;
    
    /**
     * Re-read from prefs on every onResume before any branch uses it.
     */
    private boolean loggedIn;
    
    private Dialog progressDialog;
    
    private ScrollView scrollView;
    
    private String score;
    
    private String wobState;
    
    private String accountState;
    
    private List itemList;
    
    private Context context;
    
    private ProgressBar progressBar;
    
    private String errorMessage;
    
    private BaseResponse baseResponse;
    
    private String jsonKey;
    
    private Dialog confirmDialog;
    
    private Dialog tipDialog;
    
    private BaseResponse lastResponse;
    
    /**
     * Built once per activity instance and given this activity at construction.
     */
    Handler handler = new AccountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
	}

	// 绑定Views
	private void bindViews() {
		scrollView = (ScrollView) findViewById(R.id.sv);
	    balanceText = (TextView) findViewById(R.id.ye);
		dangerMsgText = (TextView) findViewById(R.id.dangermsg);
		userNameText = (TextView) findViewById(R.id.user_name);
		userMailText = (TextView) findViewById(R.id.user_mail);
		userPhoneText = (TextView) findViewById(R.id.user_phone);
		userCountText = (TextView) findViewById(R.id.usercount);
		logoutButton = (Button) findViewById(R.id.logout_button);
		couponsButton = (ImageButton) findViewById(R.id.coupons_button);
		ordersButton = (ImageButton) findViewById(R.id.orders_button);
		collectButton = (ImageButton) findViewById(R.id.collect_button);
		commentButton = (ImageButton) findViewById(R.id.comment_button);
		commentNum   = (TextView) findViewById(R.id.comment_num);
		accountManager = ApiClient.getInstance();
		context = AccountActivity.this;
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		messageLayout = (LinearLayout) findViewById(R.id.linearlayout);
		messageText   = (TextView) findViewById(R.id.messagetextview);
		closeButton   = (ImageButton) findViewById(R.id.closebutton);
		modifyPhoneButton = (Button) findViewById(R.id.modify_phonenumber);
		refreshButton = (ImageButton) findViewById(R.id.refresh_imagebutton);
		payPasswordContent = (TextView) findViewById(R.id.paypassword_content);
		payPasswordAction = (TextView) findViewById(R.id.paypassword_action);
		payPasswordTips = (TextView) findViewById(R.id.paypassword_tips);
		setPayPasswordLayout = (LinearLayout) findViewById(R.id.set_paypassword_layout);
		integralText = (TextView) findViewById(R.id.integral);
		voucherLayout = (LinearLayout) findViewById(R.id.voucher_layout);
		// The voucher listener is registered here, while the other click listeners are wired in
		// onResume; both run on each resume.
		voucherLayout.setOnClickListener(this);
	}

	// 从配置文件读取账户信息并刷新页面
	private void refreshAccountView() {
		accountState = prefs.getString("account_state", "");
		userMsg = prefs.getString("usermsg", "");
		phone = prefs.getString("phone", "");
		balance = prefs.getString("balance", "");
		hasPayPassword = prefs.getBoolean("account_haspaypwd", false);
		userNameText.setText("你好," + prefs.getString("username", ""));
		userMailText.setText(prefs.getString("email", ""));
		score = prefs.getString("score", "");
		// A missing or empty score shows "0" instead of a blank field.
		if (!TextUtils.isEmpty(score)) {
			integralText.setText(score);
		} else {
			integralText.setText("0");
		}
		String commentCount = prefs.getString("extra_ncc", "0");
		if (!TextUtils.isEmpty(commentCount) && !"0".equals(commentCount)) {
			// The count must be numeric or parseInt throws; "150" shows as "99+", "42" shows as
			// "42", and "0" or "" hides the badge.
			String countText = Integer.parseInt(commentCount) > 99 ? "99+" : commentCount;
			commentNum.setVisibility(View.VISIBLE);
			commentNum.setText(countText);
		} else {
			commentNum.setVisibility(View.GONE);
		}
		// Any non-null, non-empty message is shown with up to 10 lines; otherwise the view becomes
		// INVISIBLE, which keeps its space in the layout.
		if (userMsg != null && !"".trim().equals(userMsg)) {
			dangerMsgText.setMaxLines(10);
			dangerMsgText.setVisibility(View.VISIBLE);
			dangerMsgText.setText(userMsg);
		} else {
			dangerMsgText.setMaxLines(1);
			dangerMsgText.setVisibility(View.INVISIBLE);
		}
		// The button is shown in both cases; only its label switches between binding and modifying
		// the phone.
		modifyPhoneButton.setVisibility(View.VISIBLE);
		if (phone != null && !"".trim().equals(phone)) {
			userPhoneText.setText(phone);
			modifyPhoneButton.setText("修改");
		} else {
			userPhoneText.setText("未绑定手机号码");
			modifyPhoneButton.setText("绑定");
		}
		// The action label, status text and tip visibility all follow the stored account_haspaypwd
		// flag.
		if (hasPayPassword) {
			payPasswordAction.setText("修改");
			payPasswordContent.setText("已设置余额支付密码");
			payPasswordTips.setVisibility(View.INVISIBLE);
		} else {
			payPasswordAction.setText("设置");
			payPasswordContent.setText("未设置余额支付密码");
			payPasswordTips.setVisibility(View.VISIBLE);
		}
		if (balance != null && !balance.trim().equals("")) {
			// 账户状态为空、1或2时余额显示为灰色，为0时显示为深色
			if (accountState != null && !"".trim().equals(accountState)) {
				// A state outside "", "0", "1" and "2", for example "3", sets no color, so the
				// text keeps whatever color it already had.
				if (!accountState.trim().equals("1") && !accountState.trim().equals("2")) {
					if (accountState.trim().equals("0")) {
						balanceText.setTextColor(Color.parseColor("#393939"));
						userCountText.setTextColor(Color.parseColor("#393939"));
					}
				} else {
					balanceText.setTextColor(Color.parseColor("#969696"));
					userCountText.setTextColor(Color.parseColor("#969696"));
				}
			} else {
				balanceText.setTextColor(Color.parseColor("#969696"));
				userCountText.setTextColor(Color.parseColor("#969696"));
			}
			// A stored balance of "12.5" appears as "12.5元".
			userCountText.setText(balance + "元");
		} else {
			// With no stored balance the prompt replaces the amount and the text color is left
			// untouched.
			userCountText.setText("请联网获取");
		}
	}

	@Override
	public void onClick(final View view) {
		final Intent intent;

		switch (view.getId()) {
            case R.id.coupons_button: //跳转团购券列表

                intent = new Intent(AccountActivity.this,
                        WoWoCouponsActivity.class);

                // FLAG_ACTIVITY_SINGLE_TOP reuses the coupons screen if it is already on top of
                // the stack instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);
                
                break;
                
            case R.id.orders_button: //跳转订单列表
            	if (NetworkUtils.getNetworkInfo(context) != null) {
	                // commit writes synchronously, so the refresh flag is stored before the orders
	                // screen starts.
	                prefs.edit().putBoolean("account_refresh_order", true).commit();

	                intent = new Intent(AccountActivity.this,
	                        WoWoOrdersActivity.class);

	                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

	                startActivity(intent);
            	} else {
        	        NetworkUtils.showConnectError(context);
        	    }
                break;
	        case R.id.voucher_layout: //跳转代金券列表
            	if (NetworkUtils.getNetworkInfo(context) != null) {
               		intent = new Intent(context, VouchersActivity.class);
               		startActivity(intent);
            	} else {
	  	        	NetworkUtils.showConnectError(context);
            	}
               	break;
            case R.id.logout_button: //弹出退出登录窗口
           	 	if (NetworkUtils.getNetworkInfo(context) != null) {
	                // The dialog is not cancelable, so only its two buttons dismiss it; each
	                // listener receives both the activity and the dialog.
	                final MessageDialog longinOutdialog = new MessageDialog( context );
	
	                longinOutdialog.setTitleText("提示");
	
	                longinOutdialog.setContentText("您确认要退出登录吗？");
	
	                longinOutdialog.setCancelable(false);
	
	                longinOutdialog.setOkButtonRes(R.string.bt_confirm,
	                        new AccountConfirmClickListener(this, longinOutdialog));
	                
	                longinOutdialog.setCancelButtonRes(R.string.bt_cancle,
	                        new AccountDialogCancelClickListener(this, longinOutdialog));
	
	                longinOutdialog.show();
           	 	} else {
	  	        	NetworkUtils.showConnectError(context);
            	}
                break;
            case R.id.closebutton: //关闭提示
                // Once hidden, the banner is shown again only through the extra_message path in
                // onResume.
                AppUtils.recordPageView( context, "", 94 );
                messageLayout.setVisibility(View.GONE);
            	break;
            case R.id.refresh_imagebutton: //刷新
        	    scrollView.scrollTo(0, 0);
        	    
        	    // Clearing payPending means the next onResume re-inflates the layout instead of
        	    // keeping the current one.
        	    AppConstants.payPending = false;
           	 	
        	    new AccountLoadTask( AccountActivity.this ).execute((Void) null);
        	    
        	    break;
			default:
				break;
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event opens the exit dialog and is consumed; repeats from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            AppUtils.showExitDialog(this);
            
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        // While a payment is pending the current layout is kept; in that state the progress bar is
        // shown only if needRefresh is false.
        if (!AppConstants.payPending) {
        	setContentView(R.layout.account);
        }
        // 获取最新的登录状态
        loggedIn = prefs.getBoolean(AppConstants.weatherLoginKey, false);
        // The views are bound whatever the login state; the branches below send a logged-out
        // user to login.
            bindViews();
        	refreshButton.setOnClickListener(this);
        	closeButton.setOnClickListener(this);
        	logoutButton.setOnClickListener(this);
        	couponsButton.setOnClickListener(this);
        	ordersButton.setOnClickListener(this);
        	commentButton.setOnClickListener(new AccountCommentClickListener(AccountActivity.this));
        	collectButton.setOnClickListener(new AccountFavoriteClickListener(AccountActivity.this));
        	modifyPhoneButton.setOnClickListener(new AccountBindMobileClickListener(AccountActivity.this));
        	setPayPasswordLayout.setOnClickListener(new AccountPayPasswordClickListener(AccountActivity.this));
	        // When needRefresh is set, the login checks below are skipped entirely.
	        if (AppConstants.needRefresh) {
	    		if (AppConstants.hasNewMessages) {
	    			// 先刷新再显示
	    			refreshAccountView();
	    			// 然后改变开关状态
	    			AppConstants.hasNewMessages = false;
	    			// Both flags are cleared only on this new-messages path; the load-task path
	    			// below leaves needRefresh set.
	    			AppConstants.needRefresh = false;
	    			// 从配置文件中读取
	    			String message = prefs.getString("extra_message", "");
	    			if (null != message && !"".trim().equals(message)) {
	    				// Html.fromHtml renders markup in the stored message, so tags such as bold
	    				// appear as formatting rather than literal text.
	    				messageText.setText(Html.fromHtml(message));
	    				// 显示
	    				messageLayout.setVisibility(View.VISIBLE);
	    				// 倒计时一定的秒数
	    				new AccountCountDownTimer(AccountActivity.this, 5000, 1000).start();
	    			}
	    		} else {
	            	new AccountLoadTask( AccountActivity.this ).execute((Void) null);
	    		}
	        } else {
	        	if (AppConstants.payPending) {
					progressBar.setVisibility(ProgressBar.VISIBLE);
	        	}
		        // A missing wob key defaults to "1", which takes the refresh path when logged in.
		        wobState = prefs.getString("wob", "1");
		        if (WoContext.getInstance().isTagged()) {
		        	// 登录处理
		    		if (loggedIn) {
		    			// Example: tagged, logged in and wob "0" clears the login flag, so later
		    			// resumes take the logged-out branch, and opens LoginRegActivity; wob
		    			// values other than "0" and "1" do nothing here.
		    			if (wobState.trim().equals("0")) {
		    				prefs.edit().putBoolean( AppConstants.weatherLoginKey, false ).commit();
		    				startActivity(new Intent( context, LoginRegActivity.class));
		    			// 已登录，执行刷新操作
		    			} else if (wobState.trim().equals("1")) {
		    				new AccountLoadTask( AccountActivity.this ).execute((Void) null);
		    			}
		    		// 未登录，依旧跳往LoginRegActivity
		    	    } else {
		    			startActivity(new Intent( context, LoginRegActivity.class));
		    	    }
		        } else {
			        // 登录处理
		    		if (loggedIn) {
		    			// 已登录，刷新
		    	    	new AccountLoadTask( AccountActivity.this ).execute((Void) null);
		    	    // 未登录，依旧跳往LoginRegActivity
		    	    } else {
		    	    	startActivity(new Intent( context, LoginRegActivity.class ));
		    	    }
		        }
	        }
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static boolean setHasPayPassword(AccountActivity activity,
			boolean value) {
		activity.hasPayPassword = value;
		return value;
	}

	public static List setItemList(AccountActivity activity,
			List list) {
		activity.itemList = list;
		return list;
	}

	/**
	 * Lets code that holds the activity redraw the page from prefs after it has updated them.
	 */
	public static void refreshAccount(AccountActivity activity) {
		activity.refreshAccountView();
	}

	public static TextView getBalanceText(AccountActivity activity) {
		return activity.balanceText;
	}

	public static String setErrorMessage(AccountActivity activity,
			String value) {
		activity.errorMessage = value;
		return value;
	}

	public static String setBalance(AccountActivity activity,
			String value) {
		activity.balance = value;
		return value;
	}

	public static TextView getUserNameText(AccountActivity activity) {
		return activity.userNameText;
	}

	public static TextView getUserCountText(AccountActivity activity) {
		return activity.userCountText;
	}

	public static String getJsonKey(AccountActivity activity) {
		return activity.jsonKey;
	}
	public static String setUserMsg(AccountActivity activity,
			String value) {
		activity.userMsg = value;
		return value;
	}

	public static boolean hasPayPassword(AccountActivity activity) {
		return activity.hasPayPassword;
	}

	public static BaseResponse setBaseResponse(
			AccountActivity activity,
			BaseResponse response) {
		activity.baseResponse = response;
		return response;
	}

	public static WoWoUserResponse setUserResponse(
			AccountActivity activity,
			WoWoUserResponse response) {
		activity.userResponse = response;
		return response;
	}

	public static WoWoUserResponse getUserResponse(
			AccountActivity activity) {
		return activity.userResponse;
	}

	public static Dialog getTipDialog(AccountActivity activity) {
		return activity.tipDialog;
	}

	public static ProgressBar getProgressBar(
			AccountActivity activity) {
		return activity.progressBar;
	}

	public static Dialog getProgressDialog(AccountActivity activity) {
		return activity.progressDialog;
	}

	public static TextView getPayPasswordAction(
			AccountActivity activity) {
		return activity.payPasswordAction;
	}

	public static TextView getIntegralText(AccountActivity activity) {
		return activity.integralText;
	}

	public static BaseResponse getLastResponse(
			AccountActivity activity) {
		return activity.lastResponse;
	}

	public static TextView getPayPasswordContent(
			AccountActivity activity) {
		return activity.payPasswordContent;
	}

	public static String getErrorMessage(AccountActivity activity) {
		return activity.errorMessage;
	}

	public static TextView getCommentNum(AccountActivity activity) {
		return activity.commentNum;
	}

	public static String getScore(AccountActivity activity) {
		return activity.score;
	}

	public static TextView getPayPasswordTips(
			AccountActivity activity) {
		return activity.payPasswordTips;
	}

	public static Button getModifyPhoneButton(
			AccountActivity activity) {
		return activity.modifyPhoneButton;
	}

	public static TextView getMessageText(AccountActivity activity) {
		return activity.messageText;
	}

	public static List getItemList(AccountActivity activity) {
		return activity.itemList;
	}

	/**
	 * Each SharedPreferences getter in this class returns the same inherited prefs field, whatever
	 * its name.
	 */
	public static SharedPreferences getUserPrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static SharedPreferences getSettingsPrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static SharedPreferences getPrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static String getBalance(AccountActivity activity) {
		return activity.balance;
	}

	public static Dialog getConfirmDialog(AccountActivity activity) {
		return activity.confirmDialog;
	}

	public static ApiClient getAccountManager(
			AccountActivity activity) {
		return activity.accountManager;
	}

	public static TextView getDangerMsgText(AccountActivity activity) {
		return activity.dangerMsgText;
	}

	public static SharedPreferences getAppPrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static LinearLayout getMessageLayout(
			AccountActivity activity) {
		return activity.messageLayout;
	}

	public static String setExtraMessage(AccountActivity activity,
			String value) {
		activity.extraMessage = value;
		return value;
	}

	public static Dialog setConfirmDialog(AccountActivity activity,
			Dialog dialog) {
		activity.confirmDialog = dialog;
		return dialog;
	}

	public static String getExtraMessage(AccountActivity activity) {
		return activity.extraMessage;
	}

	public static String setPhone(AccountActivity activity,
			String value) {
		activity.phone = value;
		return value;
	}

	public static TextView getUserMailText(AccountActivity activity) {
		return activity.userMailText;
	}

	public static String setJsonKey(AccountActivity activity,
			String value) {
		activity.jsonKey = value;
		return value;
	}

	public static String setAccountState(AccountActivity activity,
			String value) {
		activity.accountState = value;
		return value;
	}

	public static String getPhone(AccountActivity activity) {
		return activity.phone;
	}

	public static SharedPreferences getCachePrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static SharedPreferences getLoginPrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static String getUserMsg(AccountActivity activity) {
		return activity.userMsg;
	}

	public static Context getContext(AccountActivity activity) {
		return activity.context;
	}

	public static SharedPreferences getWowoPrefs(
			AccountActivity activity) {
		return activity.prefs;
	}

	public static String getAccountState(AccountActivity activity) {
		return activity.accountState;
	}

	public static String setScore(AccountActivity activity,
			String value) {
		activity.score = value;
		return value;
	}

	public static BaseResponse getBaseResponse(
			AccountActivity activity) {
		return activity.baseResponse;
	}

	public static TextView getUserPhoneText(
			AccountActivity activity) {
		return activity.userPhoneText;
	}

	public static Dialog setTipDialog(AccountActivity activity,
			Dialog dialog) {
		activity.tipDialog = dialog;
		return dialog;
	}
}
