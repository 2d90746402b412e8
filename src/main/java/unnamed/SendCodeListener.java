/*
 * Each click starts a new thread running SendCodeTask, keeping the network call off the main
 * thread.
 */
package unnamed;

import android.view.View;

import com.elreza.FindPWDActivity;

public class SendCodeListener implements View.OnClickListener {

	public SendCodeListener(final FindPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		(new Thread(new SendCodeTask(this))).start();
	}

	final FindPWDActivity activity;
}
