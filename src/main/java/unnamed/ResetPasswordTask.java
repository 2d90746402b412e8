/*
 * Runs the password reset off the main thread. It stores the server response on the activity and
 * posts codes to its handler: 0 to show progress, 3 on success, and -1 on any other return code or
 * exception.
 */
package unnamed;

import com.elreza.FindPWDActivity;
import com.elreza.utils.Utils;

class ResetPasswordTask implements Runnable {

	ResetPasswordTask(final ResetPasswordListener resetpasswordlistener, final String s) {
		listener = resetpasswordlistener;
		password = s;
	}

	@Override
	public void run() {
		try {
			listener.activity.handler.sendEmptyMessage(0);

			final ApiClient ac = ApiClient.getInstance();

			// The response is stored before the message is sent, because code -1 reads its error
			// text on the main thread.
			FindPWDActivity.setResponse(listener.activity, ac.resetPassword(listener.activity,
					FindPWDActivity.getUsername(listener.activity), Utils.getInstance().escapeXml(password)));

			if ("0".equals(FindPWDActivity.getResponse(listener.activity).getRet())) {
				listener.activity.handler.sendEmptyMessage(3);
			} else {
				listener.activity.handler.sendEmptyMessage(-1);
			}
		} catch (final Exception ne) {
			listener.activity.handler.sendEmptyMessage(-1);
		}
	}

	final ResetPasswordListener listener;
	final String password;
}
