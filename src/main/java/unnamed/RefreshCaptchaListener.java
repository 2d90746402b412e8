/*
 * Reloads the captcha by clearing the image and fetching it from the saved captcha URL, with the
 * stored session id appended as wwsid. Example: base "/code" and id "s1" give "/code?wwsid=s1".
 */
package unnamed;

import android.view.View;

import com.elreza.FindPWDActivity;

public class RefreshCaptchaListener implements View.OnClickListener {

	public RefreshCaptchaListener(final FindPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		FindPWDActivity.getVerifyImage(activity).setImageBitmap(null);
		// 重置验证码来源地址
		final String surl = activity.prefs.getString("verifycodeurl", "");
		final String wwsid = activity.prefs.getString("sessionid", "");
		final String url = surl.concat("?wwsid=").concat(wwsid);
		FindPWDActivity.getVerifyImage(activity).setUrlAndLoad(url);
	}

	final FindPWDActivity activity;
}
