package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

/**
 * Binds the Alipay app's pay service and runs one payment at a time on a PayTask thread; the
 * result string goes to the given handler as message what.
 */
public class AlipayPayTask implements IRemoteServiceCallback {

	Object lock = new Object();
	IAlixPay service;
	IRemoteServiceCallback callback = this;
	boolean paying = false;
	Context context;
	ServiceConnection connection = new AlixServiceConnection(this);

	/**
	 * Returns false while an earlier payment is still running.
	 */
	public boolean start(String orderInfo, Handler handler, int what, Activity activity) {
		if (paying) {
			return false;
		}
		paying = true;
		context = activity;
		if (service == null) {
			Intent intent = new Intent(IAlixPay.class.getName());
			intent.setPackage("com.alipay.android.app");
			context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
		new Thread(new PayTask(this, orderInfo, what, handler)).start();
		return true;
	}
}
