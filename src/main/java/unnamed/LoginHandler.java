/*
 * Handles login and registration results posted to this Handler as message codes. Every message
 * first dismisses the loading dialog if one exists. Code 100002 starts web login, and 100001 loads
 * the "url" extra into the web view. Code 0 is success: it either opens a redirect URL, or saves
 * the user to preferences, broadcasts according to the activity's "from" value, switches tab and
 * finishes. Code -2, code 100003 and all other codes show a message and refresh or close the UI.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.entity.TMessage;
import com.elreza.entity.WoWoUser;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

import java.util.List;

//Handler登陆消息
public class LoginHandler extends Handler{

    final LoginRegActivity activity;

    public LoginHandler(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is dismissed for every code, success or failure.
        if(LoginRegActivity.getLoadingDialog(activity) != null) {
            LoginRegActivity.getLoadingDialog(activity).dismiss();
        }
	if (msg.what == 100002) {
	    LoginRegActivity.startWebLogin(activity);
	} else if (msg.what == 100001) {
	    String url = msg.getData().getString("url");
	    LoginRegActivity.getWebView(activity).clearView();
	    LoginRegActivity.getWebView(activity).loadUrl(url);
	} else if (msg.what == 0) {
	    // needRefresh is raised before the branch, so it is set even when a redirect URL is opened
	    // instead.
	    AppConstants.needRefresh = true;
	    String red_url = LoginRegActivity.getUserResponse(activity).getDoUrl();
	    if (TextUtils.isEmpty(red_url)) {
		final WoWoUser user = LoginRegActivity.getUserResponse(activity).getUser();
		// payPending is cleared further down only when neither hasNewMessages nor hasCoupon is
		// set, and never when user is null.
		AppConstants.payPending = true;
		// A null user skips everything below: no broadcast, no saved preferences, and the activity
		// is not finished.
		if (user != null) {
		    // from is trimmed before comparison, so " buy " matches "buy". A value outside the six
		    // listed sends no broadcast, but the saving and finishing below still run.
		    if (LoginRegActivity.getFrom(activity) != null && LoginRegActivity.getFrom(activity).trim().equals("buy")) {
			Intent i = new Intent("com.wwt.hotel.10002");
			i.putExtra("state", "success");
			activity.sendBroadcast(i);
		    } else if (LoginRegActivity.getFrom(activity) != null && LoginRegActivity.getFrom(activity).trim().equals("webbuy")) {
			Intent i = new Intent("com.wwt.hotel.10002");
			i.putExtra("state", "websuccess");
			activity.sendBroadcast(i);
		    } else if (LoginRegActivity.getFrom(activity) != null && LoginRegActivity.getFrom(activity).trim().equals("menu")) {
			Intent i = new Intent("menu");
			i.putExtra("state", "success");
			activity.sendBroadcast(i);
		    } else if (LoginRegActivity.getFrom(activity) != null && LoginRegActivity.getFrom(activity).trim().equals("webview")) {
			// Clearing the flag before the tab choice below means a login from the webview never
			// switches to tab 2.
			AppConstants.hasNewMessages = false;
			Intent i = new Intent("com.wwt.hotel.10004");
			activity.sendBroadcast(i);

		    } else if (LoginRegActivity.getFrom(activity) != null && LoginRegActivity.getFrom(activity).trim().equals("lottery")) {
			Intent i = new Intent("com.wwt.hotel.lottery");
			i.putExtra("state", "success");
			activity.sendBroadcast(i);
		    } else if (LoginRegActivity.getFrom(activity) != null && LoginRegActivity.getFrom(activity).trim().equals("lotterycollect")) {
			Intent i = new Intent("com.wwt.hotel.lottery");
			i.putExtra("state", "favologin");
			activity.sendBroadcast(i);
		    }
		    StringBuffer messages = new StringBuffer();
                    List<TMessage> messageList = LoginRegActivity.getUserResponse(activity).getUserList();
                    if(messageList != null) {
                        int messageLength = messageList.size();
                        if(messageLength > 0) {
                            for(int iMessage=0; iMessage<messageLength; iMessage++) {
                                // "<br>" goes before every item but the first: for contents A, B,
                                // C the stored text is "A<br>B<br>C".
                                if(iMessage > 0 && (iMessage <= messageLength-1)) {
                                    messages.append("<br>");
                                }
                                messages.append(messageList.get(iMessage)
                                        .getContent());
                            }
                            // extra_message is written only for a non-empty list; otherwise an
                            // earlier stored value is not overwritten here.
                            LoginRegActivity.getEditor(activity).putString("extra_message", messages.toString());
                        }
                    }
                    LoginRegActivity.getEditor(activity).putBoolean(AppConstants.weatherLoginKey, true);
		    LoginRegActivity.getEditor(activity).putString("score", user.getScore());
		    LoginRegActivity.getEditor(activity).putString("extra_ncc", user.getExtraNcc());
		    // quickstate and account_haspaypwd are true only when the user's field equals "1";
		    // null or any other value gives false.
		    LoginRegActivity.getEditor(activity).putBoolean("quickstate", "1".equals(user.getQuickState()));
		    LoginRegActivity.getEditor(activity).putString("wob", "1");
		    LoginRegActivity.getEditor(activity).putString("username", user.getUserName());
		    LoginRegActivity.getEditor(activity).putString("usermsg", user.getUserMsg());
		    LoginRegActivity.getEditor(activity).putString("email", user.getEmail());
		    LoginRegActivity.getEditor(activity).putString("phone", user.getPhone());
		    LoginRegActivity.getEditor(activity).putString("balance", user.getBalance());
		    LoginRegActivity.getEditor(activity).putBoolean("cancelokp", user.isCancelOkp());
		    LoginRegActivity.getEditor(activity).putBoolean("account_haspaypwd", "1".equals(user.getHasPayPwd()));
		    LoginRegActivity.getEditor(activity).putString("account_state", user.getAccountState());
		    // Nothing put above is saved until this commit.
		    LoginRegActivity.getEditor(activity).commit();
		    // The NCC broadcast goes out only for a non-empty value other than "0".
		    if (!TextUtils.isEmpty(user.getExtraNcc()) && !user.getExtraNcc().equals("0")) {
			Intent intent = new Intent("com.wwt.hotel.ncc_broadcast");
			activity.sendBroadcast(intent);
		    }
		    // Tab 2 wins over tab 1 when both flags are set. TabHolder.tabHost is dereferenced, so
		    // it must already exist.
		    if(AppConstants.hasNewMessages){
		    	TabHolder.tabHost.setCurrentTab(2);
		    }else if(AppConstants.hasCoupon){
		    	TabHolder.tabHost.setCurrentTab(1);
		    }else{
		    	AppConstants.payPending = false;
		    }
		    
		    LoginRegActivity.getLoadingView(activity).setVisibility(View.INVISIBLE);
		    // Result 50001 is set only on this success path, just before the activity finishes.
		    activity.setResult(50001);
		    activity.finish();
		}

	    } else {
		// A doUrl of "/pay" becomes "/pay?wwsid=" followed by the saved sessionid, or by nothing
		// if none is stored.
		LoginRegActivity.openRedirectUrl(activity, red_url + "?wwsid=" + LoginRegActivity.getPrefs(activity).getString("sessionid", ""));
	    }
	} else {
	    switch (msg.what) {
		case -2:
		    // -2 carries its text in msg.obj; null or empty text falls back to the network-error
		    // string.
		    String toastMsg = (String) msg.obj;
		    if (TextUtils.isEmpty(toastMsg)) {
			Utils.getInstance().showMessage(activity, R.string.alert_neterror);
		    } else {
			Utils.getInstance().showMessage(activity, toastMsg);
		    }
		    // The two layouts are checked independently, so each visible form is refreshed.
		    if (LoginRegActivity.getLoginLayout(activity).getVisibility() == View.VISIBLE) {
			LoginRegActivity.refreshLoginLayout(activity);
		    }
		    if (LoginRegActivity.getRegisterLayout(activity).getVisibility() == View.VISIBLE) {
			LoginRegActivity.refreshRegisterLayout(activity);
		    }
		    break;
		// Same message rule as -2, but the web view is closed instead of the forms being
		// refreshed.
		case 100003:
		    toastMsg = (String) msg.obj;
		    if (TextUtils.isEmpty(toastMsg)) {
			Utils.getInstance().showMessage(activity, R.string.alert_neterror);
		    } else {
			Utils.getInstance().showMessage(activity, toastMsg);
		    }
		    LoginRegActivity.closeWebView(activity);
		    break;
		default:
		    // Other codes show the response's text only when a response with text exists;
		    // otherwise the message ends with no feedback.
		    if (LoginRegActivity.getUserResponse(activity) != null && LoginRegActivity.getUserResponse(activity).getText() != null) {
			Utils.getInstance().showMessage(activity, LoginRegActivity.getUserResponse(activity).getText());
			if (LoginRegActivity.getLoginLayout(activity).getVisibility() == View.VISIBLE) {
			    LoginRegActivity.refreshLoginLayout(activity);
			}
			if (LoginRegActivity.getRegisterLayout(activity).getVisibility() == View.VISIBLE) {
			    LoginRegActivity.refreshRegisterLayout(activity);
			}
		    }
		    break;
	    }
	}
    }
}
