/*
 * OK on the network-error dialog, shown for code -2 on a first login, dismisses it and finishes
 * the loading screen.
 */
package unnamed;

import android.view.View;

import com.elreza.LoadingActivity;

class LoadingNetErrorClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingNetErrorClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		// No next screen is started, so the launch ends here.
		handler.activity.finish();
	}
	
}
