/*
 * Receives the Sina authorization result. onComplete shows a cancellation toast, and both error
 * overloads show an authorization-error toast. onRestore saves the uid to the dialog's
 * preferences, persists the token, and opens ShareActivity with share type 9996 and the detail.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

class SinaAuthListener implements ResultCallback {
	final ShareDialog dialog;

	SinaAuthListener(ShareDialog b) {
		dialog = b;
	}

	@Override
	public void onComplete() {
		Toast.makeText(dialog.context, "取消认证", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onRestore(Bundle values) {
		String userId2;
		String code2 = values.getString("code");
		String token2 = values.getString("access_token");
		String expiresIn2 = values.getString("expires_in");
		// Logs only whether code and token are present, not their values.
		AppConstants.log("dbg", (code2 != null)+"--------"+(token2 != null));
		userId2 = values.getString("uid");
		dialog.prefs.edit().putString("uid", userId2).commit();
		// The token and expiry strings are persisted through SessionPrefs, which SinaShareListener
		// reads back with SessionPrefs.load on later taps.
		ExpiringToken ft = new ExpiringToken(token2, expiresIn2);
		SessionPrefs.save(dialog.context, ft);

		final String shareUrl = "http://www.shop.example/goods-"+dialog.detail.getGroupBuyId();

		StringBuilder sb = new StringBuilder();
		sb.append("来自@示例旅店");
		sb.append(dialog.detail.getMainTitle());
		sb.append(shareUrl);
		sb.append("?pid=9996");
		sb.append("&type=1");


		Intent intent = new Intent();
		intent.putExtra("com.elreza.sharetype", "9996");
		intent.putExtra("com.elreza.groupbuydetail", dialog.detail);
		intent.setClass(dialog.context, com.elreza.blog.sina.ShareActivity.class);
		dialog.context.startActivity(intent);
	}

	@Override
	public void onItemPicked(ApiException error) {

		Toast.makeText(dialog.context, "认证出错", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onItemPicked(ErrorCodeException error) {
		Toast.makeText(dialog.context, "认证出错", Toast.LENGTH_LONG).show();
	}
}
