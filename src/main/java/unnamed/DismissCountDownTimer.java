/*
 * Timer that, once its full duration has passed, closes the task's pay dialog if the loading
 * layout is still visible. It then nulls the reference so dismissDialog skips that dialog later.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

class DismissCountDownTimer extends CountDownTimer {

public DismissCountDownTimer(DialogPayOrderTask owner, long millisInFuture,
		long countDownInterval) {
	super(millisInFuture, countDownInterval);
	this.owner = owner;
}

final DialogPayOrderTask owner;

@Override
public void onFinish() {
	if ((owner.loadLayout != null)
			&& (owner.loadLayout.getVisibility() == View.VISIBLE)) {
		if (owner.payDialog != null) {
			owner.payDialog.dismiss();
			owner.payDialog = null;
		}
	}
}

@Override
public void onTick(long millisUntilFinished) {

}
}
