/*
 * Cancel on the cannot-locate dialog re-checks connectivity and posts the next code to the loading
 * handler. With a network it posts 7 or 0, without one 9 or -2, chosen by whether this is a first
 * login.
 */
package unnamed;

import android.view.View;

import com.elreza.LoadingActivity;

class LoadingRetryClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingRetryClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		
		if(LoadingActivity.getNetworkInfo(handler.activity) != null){
			if(LoadingActivity.isFirstLogin(handler.activity) == true){
				handler.activity.handler.sendEmptyMessage(7);
			}else{
				// Only the code-0 path is delayed by 500 ms; the other three codes are posted at
				// once.
				handler.activity.handler.sendEmptyMessageDelayed(0, 500);
			}
		}else{
			if(LoadingActivity.isFirstLogin(handler.activity) == true){
				handler.activity.handler.sendEmptyMessage(9);
			}else{
				handler.activity.handler.sendEmptyMessage(-2);
			}
		}
	}
}
