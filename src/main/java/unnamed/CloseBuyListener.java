/*
 * Closes the buy screen, first resetting AppConstants.firstLoginFlag so a later client link can
 * start payment again.
 */
package unnamed;

import android.view.View;

import com.elreza.BuyActivity;

public class CloseBuyListener implements View.OnClickListener {

	public CloseBuyListener(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppConstants.firstLoginFlag = true;
		activity.finish();
	}

	final BuyActivity activity;
}
