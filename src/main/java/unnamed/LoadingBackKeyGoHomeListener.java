/*
 * Back key on the no-network prompt for returning users dismisses it, opens the main tabs and
 * finishes the loading screen, the same as that prompt's OK button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.elreza.TabMainActivity;

class LoadingBackKeyGoHomeListener implements DialogInterface.OnKeyListener{
	final LoadingHandler handler;

	LoadingBackKeyGoHomeListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK == keyCode){
			dialog.dismiss();
			
			Intent intent = new Intent();
			intent.setClass(handler.activity, TabMainActivity.class);
			// CLEAR_TOP closes any activities above an existing main-tabs instance in the task, so
			// it is brought forward rather than stacked again.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			handler.activity.startActivity(intent);
			handler.activity.finish();
		}
		return false;
	}
}
