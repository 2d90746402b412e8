/*
 * OK on the code -1 no-network dialog dismisses it and finishes the loading screen without opening
 * anything else.
 */
package unnamed;

import android.view.View;

import com.elreza.LoadingActivity;

class LoadingNoNetworkClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingNoNetworkClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		handler.activity.finish();
	}
	
}
