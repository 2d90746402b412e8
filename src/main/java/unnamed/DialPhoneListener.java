/*
 * Opens the dialer filled in with the customer-service number from a string resource. ACTION_DIAL
 * only fills in the number, so the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elreza.AboutActivity;
import com.wwt.hotel.R;

public class DialPhoneListener implements View.OnClickListener {

	public DialPhoneListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 拨打客服电话
		final Uri uri = Uri.parse("tel:" + activity.getString(R.string.txt_tel_num));
		final Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);
	}

	final AboutActivity activity;
}
