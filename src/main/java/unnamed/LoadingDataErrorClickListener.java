/*
 * OK on the data-error dialog (code 6) closes that dialog and finishes the loading screen,
 * starting no other screen.
 */
package unnamed;

import android.view.View;

import com.elreza.LoadingActivity;

class LoadingDataErrorClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingDataErrorClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is dismissed before finish so it does not outlive its window.
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		handler.activity.finish();
	}
	
}
