/*
 * Stores the QQ login result through the parent listener, then calls the dialog's shareToQq again.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

final class QqAuthCallback extends TencentAuthListener {
	final ShareDialog dialog;
	QqAuthCallback(ShareDialog b, Context c) {
		super(c);
		dialog = b;
	}
	@Override
	protected void saveToken(JSONObject values) {
		super.saveToken(values);
		dialog.shareToQq();
	}
}
