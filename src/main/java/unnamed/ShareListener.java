/*
 * Request listener for a share call that reports results to ShareActivity's sinaHandler: message 0
 * on completion and -1 from each failure callback. On completion it also reports the share through
 * ApiClient with the activity's goods id and "9992", then finishes the activity.
 */
package unnamed;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.elreza.blog.sina.ShareActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareListener implements IRequestListener {
	final ShareActivity activity;
	public ShareListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(JSONObject arg0, Object obj) {
		
		activity.sinaHandler.sendEmptyMessage(0);
		// A failed report is only printed, so the activity still finishes after a successful
		// share.
		try {
			ApiClient.getInstance().reportShare(activity,ShareActivity.getGoodsId(activity),"9992");
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.finish();
	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException arg0,
			Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onHttpStatusException(HttpStatusException arg0, Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onIOException(IOException arg0, Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onJSONException(JSONException arg0, Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onMalformedURLException(MalformedURLException arg0, Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onNetworkUnavailableException(
			NetworkUnavailableException arg0, Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException arg0,
			Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

	@Override
	public void onUnknowException(Exception arg0, Object arg1) {
		activity.sinaHandler.sendEmptyMessage(-1);
	}

}
