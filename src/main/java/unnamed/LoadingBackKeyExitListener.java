/*
 * Back key on the open-settings prompt dismisses it, then either closes the loading screen on a
 * first login or moves on to the main tabs.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.LoadingActivity;

class LoadingBackKeyExitListener implements DialogInterface.OnKeyListener{
	final LoadingHandler handler;

	LoadingBackKeyExitListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK == keyCode){
			dialog.dismiss();
			
			if(LoadingActivity.isFirstLogin(handler.activity) == true){
				handler.activity.finish();
			}else{
				// Code 0 reaches the handler's default branch, which opens the main tabs.
				handler.activity.handler.sendEmptyMessageDelayed(0, 500);
			}
		}
		// Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
		return false;
	}
}
