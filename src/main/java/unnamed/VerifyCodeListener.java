/*
 * Rejects an empty verification code with an orange error on the field. Otherwise it starts a
 * VerifyCodeTask on a new thread, which reads the code from this same field.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elreza.FindPWDActivity;
import com.wwt.hotel.R;

public class VerifyCodeListener implements View.OnClickListener {

	public VerifyCodeListener(final FindPWDActivity activity, final EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(final View v) {
		if (TextUtils.isEmpty(input.getText().toString())) {
			input.requestFocus();
			input.setError(Html.fromHtml("<font color=\"#ff7800\">"
					+ activity.getString(R.string.alert_findpwd_verify_empty)
					+ "</font>"));
		} else {
			(new Thread(new VerifyCodeTask(this))).start();
		}
	}

	final FindPWDActivity activity;
	final EditText input;
}
