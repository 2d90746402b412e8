package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Sina Weibo single sign-on. It binds to the Weibo app's SSO service, which names the login
 * activity to start (package in sessionId, class in userId); without that app the web
 * authorization page of ServiceConstants is shown instead.
 */
public class RemoteServiceClient {

	public static String sessionId;

	public static String userId;

	static final int REQUEST_CODE = 32973;

	Activity caller;

	ResultCallback listener;

	ResultCallback params;

	ServiceConstants fallback;

	public RemoteServiceClient(Activity caller, ServiceConstants fallback) {
		this.caller = caller;
		this.fallback = fallback;
	}

	public void authorize(ResultCallback listener) {
		this.listener = listener;
		this.params = listener;
		Intent intent = new Intent("com.sina.weibo.remotessoservice");
		intent.setPackage("com.sina.weibo");
		if (caller.getPackageManager().resolveService(intent, 0) == null
				|| !caller.getApplicationContext().bindService(intent, new RemoteServiceConnection(this),
						Context.BIND_AUTO_CREATE)) {
			fallback.execute(caller, params);
		}
	}

	/**
	 * Starts the Weibo app's login activity; false when it can't be started.
	 */
	boolean invokeRemote(Activity activity, String appKey, String[] permissions, ResultCallback listener) {
		Intent intent = new Intent();
		intent.setClassName(sessionId, userId);
		intent.putExtra("appKey", appKey);
		intent.putExtra("redirectUri", fallback.redirectUrl);
		if (permissions.length > 0) {
			intent.putExtra("scope", android.text.TextUtils.join(",", permissions));
		}
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * Hands the login activity's result to the listener: the token bundle, a cancel, or an error.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			String error = data.getStringExtra("error");
			if (error == null) {
				listener.onRestore(data.getExtras());
			} else if ("access_denied".equals(error)) {
				listener.onComplete();
			} else {
				listener.onItemPicked(new ErrorCodeException(error, -1));
			}
		} else if (data != null) {
			listener.onItemPicked(new ApiException(data.getStringExtra("error"),
					data.getIntExtra("error_code", -1), data.getStringExtra("failing_url")));
		} else {
			listener.onComplete();
		}
	}
}
