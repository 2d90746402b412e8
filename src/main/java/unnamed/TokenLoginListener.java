package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Hands the user id and token of a QQ or Weibo sign-in to LoginPageHandler as message 1; a cancel or
 * an error sends message 0, which opens the provider's login page instead.
 */
public class TokenLoginListener implements IUiListener, ResultCallback {
	final Handler handler;

	public TokenLoginListener(Handler handler) {
		this.handler = handler;
	}

	private void login(String userId, String token) {
		Bundle data = new Bundle();
		data.putString("userid", userId);
		data.putString("token", token);
		Message message = handler.obtainMessage(1);
		message.setData(data);
		handler.sendMessage(message);
	}

	// QQ
	@Override
	public void onComplete(JSONObject values) {
		login(values.optString("openid"), values.optString("access_token"));
	}

	@Override
	public void onCancel() {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onError(UiError error) {
		handler.sendEmptyMessage(0);
	}

	// Weibo
	@Override
	public void onRestore(Bundle values) {
		login(values.getString("uid"), values.getString("access_token"));
	}

	@Override
	public void onComplete() {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onItemPicked(ApiException error) {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onItemPicked(ErrorCodeException error) {
		handler.sendEmptyMessage(0);
	}
}
