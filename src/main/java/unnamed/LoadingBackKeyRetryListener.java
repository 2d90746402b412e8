/*
 * Back key on the cannot-locate prompt repeats its cancel button's check. With a network it goes
 * to the city list on a first login, otherwise to the main tabs. Without one it shows the settings
 * prompt or the returning-user no-network prompt.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.LoadingActivity;

class LoadingBackKeyRetryListener implements DialogInterface.OnKeyListener{
	final LoadingHandler handler;

	LoadingBackKeyRetryListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK == keyCode){
			dialog.dismiss();
			
			if(LoadingActivity.getNetworkInfo(handler.activity) != null){
				if(LoadingActivity.isFirstLogin(handler.activity) == true){
					handler.activity.handler.sendEmptyMessage(7);
				}else{
					handler.activity.handler.sendEmptyMessageDelayed(0, 500);
				}
			}else{
				if(LoadingActivity.isFirstLogin(handler.activity) == true){
					handler.activity.handler.sendEmptyMessageDelayed(9, 500);
				}else{
					handler.activity.handler.sendEmptyMessageDelayed(-2, 500);
				}
			}
		}
		return false;
	}
}
