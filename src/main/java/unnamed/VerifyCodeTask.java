/*
 * Checks the typed verification code with the server for the activity's username. It posts 0
 * first, then 2 to open the reset step on success, or -1 otherwise.
 */
package unnamed;

import com.elreza.FindPWDActivity;
import com.elreza.utils.Utils;

class VerifyCodeTask implements Runnable {

	VerifyCodeTask(final VerifyCodeListener verifycodelistener) {
		listener = verifycodelistener;
	}

	@Override
	public void run() {
		try {
			listener.activity.handler.sendEmptyMessage(0);

			final ApiClient ac = ApiClient.getInstance();

			// The field is read on this background thread after the click, so edits made in the
			// meantime are sent. The text is XML-escaped first.
			FindPWDActivity.setResponse(listener.activity, ac.verifyFindPwdCode(listener.activity,
					FindPWDActivity.getUsername(listener.activity),
					Utils.getInstance().escapeXml(listener.input.getText().toString())));

			if ("0".equals(FindPWDActivity.getResponse(listener.activity).getRet())) {
				listener.activity.handler.sendEmptyMessage(2);
			} else {
				listener.activity.handler.sendEmptyMessage(-1);
			}

		} catch (final Exception ne) {
			listener.activity.handler.sendEmptyMessage(-1);
		}
		
	}

	final VerifyCodeListener listener;
}
