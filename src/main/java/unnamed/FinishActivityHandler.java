/*
 * On any message, finishes the Activity behind the view's context and replaces the exit animation
 * with a fade. The cast fails if that context is not an Activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.elreza.view.ScaleImageView;

public class FinishActivityHandler extends Handler {

	ScaleImageView view;

	public FinishActivityHandler(ScaleImageView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		((Activity) ScaleImageView.getContextOf(view)).finish();
		((Activity) ScaleImageView.getContextOf(view)).overridePendingTransition(
				android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
