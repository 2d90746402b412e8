/*
 * Main-thread side of the password-recovery flow. Background tasks post a message code here after
 * each server call, and this handler moves the screen between steps. Code 0 shows a progress
 * dialog. Code 1 follows a sent code to the verify or done view. Code 2 opens the reset view and
 * code 3 the done view. Code -1 reloads the captcha and shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elreza.FindPWDActivity;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

public class FindPwdHandler extends Handler {

	public FindPwdHandler(final FindPWDActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
		super.handleMessage(msg);

		// Every message first dismisses any open progress dialog, so each result closes the
		// spinner that code 0 opened.
		if (FindPWDActivity.getProgressDialog(activity) != null) {
			FindPWDActivity.getProgressDialog(activity).dismiss();
		}

		final int what = msg.what;
		switch (what) {
			case 0:
				FindPWDActivity.showProgressDialog(activity);
				break;

			// A mobile number takes priority over an email. If the response has neither, the
			// screen stays on its current view.
			case 1:
				if (!TextUtils.isEmpty(FindPWDActivity.getResponse(activity).getMobile())) {
					FindPWDActivity.setMobile(activity, FindPWDActivity.getResponse(activity).getMobile());
					FindPWDActivity.showVerifyView(activity);
				} else if (!TextUtils.isEmpty(FindPWDActivity.getResponse(activity).getEmail())) {
					FindPWDActivity.setEmail(activity, FindPWDActivity.getResponse(activity).getEmail());
					FindPWDActivity.showDoneView(activity);
				}
				break;

			case 2:
				FindPWDActivity.showResetView(activity);
				break;

			case 3:
				FindPWDActivity.showDoneView(activity);
				break;

			// 获取验证码失败,则重新加载验证码
			case -1:
				// The captcha is reloaded only while the verify layout is showing, and the typed
				// code is cleared so it is not resent.
				if (FindPWDActivity.getVerifyLayout(activity).getVisibility() == View.VISIBLE) {
					FindPWDActivity.getVerifyImage(activity).setImageBitmap(null);
					// 重置验证码来源地址
					final String surl = activity.prefs.getString("verifycodeurl", "");
					final String wwsid = activity.prefs.getString("sessionid", "");
					final String url = surl.concat("?wwsid=").concat(wwsid);
					FindPWDActivity.getVerifyImage(activity).setUrlAndLoad(url);
					FindPWDActivity.getVerifyInput(activity).setText("");
				}

				// The server's own text is preferred. A null response, as after an exception,
				// falls back to the generic connection error.
				if (FindPWDActivity.getResponse(activity) != null
						&& !TextUtils.isEmpty(FindPWDActivity.getResponse(activity).getText())) {
					Utils.getInstance().showMessage(activity, FindPWDActivity.getResponse(activity).getText());
				} else {
					Utils.getInstance().showMessage(activity, R.string.connect_error);
				}
				break;

			default:
				break;
		}
	}

	final FindPWDActivity activity;
}
