/*
 * OK on the returning-user no-network dialog dismisses it, opens the main tabs and finishes the
 * loading screen, the same as that dialog's back-key path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LoadingActivity;
import com.elreza.TabMainActivity;

class LoadingGoHomeClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingGoHomeClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		
		Intent intent = new Intent();
		intent.setClass(handler.activity, TabMainActivity.class);
		// CLEAR_TOP reuses a main-tabs instance already in the task by closing whatever sits above
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}
	
}
