package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Sina Weibo single sign-on. It binds to a service of the com.sina.sso.RemoteSSO interface
 * (IServiceInfo), which names the login activity to start (package in sessionId, class in
 * userId); without such a service the web authorization page of ServiceConstants is shown
 * instead.
 */
public class RemoteServiceClient {

	public static String sessionId;

	public static String userId;

	/**
	 * The request code of the login activity, the share type of Sina.
	 */
	static final int REQUEST_CODE = 9996;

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
		Intent intent = new Intent("com.sina.sso.RemoteSSO");
		ResolveInfo service = caller.getPackageManager().resolveService(intent, 0);
		if (service != null) {
			intent.setPackage(service.serviceInfo.packageName);
		}
		if (service == null || !caller.getApplicationContext().bindService(intent,
				new RemoteServiceConnection(this), Context.BIND_AUTO_CREATE)) {
			fallback.execute(caller, params);
		}
	}

	/**
	 * Starts the login activity that the service named; false when it can't be started.
	 */
	boolean invokeRemote(Activity activity, String appKey, String[] permissions, ResultCallback listener) {
		Intent intent = new Intent();
		intent.setClassName(sessionId, userId);
		intent.putExtra("appKey", appKey);
		intent.putExtra("redirectUri", fallback.redirectUrl);
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * Hands the login activity's answer to the listener: the token bundle (access_token,
	 * expires_in, uid) when it succeeded, else a cancel.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null) {
			listener.onRestore(data.getExtras());
		} else {
			listener.onComplete();
		}
	}
}
