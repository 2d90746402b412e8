/*
 * On a tap of the QQ row, creates a Tencent client on the dialog, restores any saved openid and
 * token from the dialog's preferences, and then calls shareToQq.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.tauth.Tencent;

class QqShareClickListener implements View.OnClickListener {
	final ShareDialog dialog;
	QqShareClickListener(ShareDialog b) {
		dialog = b;
	}
	@Override
	public void onClick(View v) {
		dialog.tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				dialog.context);
		String openid = dialog.prefs.getString("openid_tencent", "");
		String token = dialog.prefs.getString("access_token_tencent", "");
		String expire = dialog.prefs.getString("expires_in_tencent", "0");
		Long expires = Long.parseLong(expire);
        // The stored expiry is absolute milliseconds, turned into seconds remaining. Example:
        // 60000 ms ahead gives 60. The default "0" gives a large negative value.
        expires = (expires - System.currentTimeMillis())/1000;
			// The session is restored only when both values are non-empty. Otherwise shareToQq's
			// session check decides whether a login starts.
			if(!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(token)){
			dialog.tencent.setOpenId(openid);
			dialog.tencent.setAccessToken(token, expires+"");
		}
         
		dialog.shareToQq();
	}
}
