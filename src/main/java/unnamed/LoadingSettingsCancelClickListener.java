/*
 * Cancel on the open-settings prompt dismisses it. It then finishes the loading screen on a first
 * login, or posts code 0 after 500 ms to reach the main tabs.
 */
package unnamed;

import android.view.View;

import com.elreza.LoadingActivity;

class LoadingSettingsCancelClickListener implements View.OnClickListener{
	
	final LoadingHandler handler;

	LoadingSettingsCancelClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		if(LoadingActivity.isFirstLogin(handler.activity) == true){
			handler.activity.finish();
		}else{
			handler.activity.handler.sendEmptyMessageDelayed(0, 500);
		}
	}
}
