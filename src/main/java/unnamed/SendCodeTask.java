/*
 * Asks the server to send a recovery code for the activity's username and stores the response. It
 * posts 1 on success and -1 otherwise.
 */
package unnamed;

import com.elreza.FindPWDActivity;

class SendCodeTask implements Runnable {

	SendCodeTask(final SendCodeListener sendcodelistener) {
		listener = sendcodelistener;
	}

	@Override
	public void run() {
		try {
			listener.activity.handler.sendEmptyMessage(0);

			final ApiClient ac = ApiClient.getInstance();

			FindPWDActivity.setResponse(listener.activity, ac.sendFindPwdCode(listener.activity,
					FindPWDActivity.getUsername(listener.activity)));

			if ("0".equals(FindPWDActivity.getResponse(listener.activity).getRet())) {
				listener.activity.handler.sendEmptyMessage(1);
			} else {
				listener.activity.handler.sendEmptyMessage(-1);
			}

			// The resend countdown starts whether or not the server accepted the request, but not
			// after an exception.
			FindPWDActivity.getResendTimer(listener.activity).start();

		} catch (final Exception ne) {
			listener.activity.handler.sendEmptyMessage(-1);
		}

	}

	final SendCodeListener listener;
}
