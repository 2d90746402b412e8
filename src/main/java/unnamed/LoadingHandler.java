/*
 * Turns numeric message codes posted to the loading screen into either a modal dialog or a jump to
 * the next screen, on the looper of the thread that builds it. Each dialog branch first stores a
 * fresh MessageDialog on the activity. The button and back-key listeners fetch it back through
 * getProgressDialog, so they dismiss the dialog currently shown. Those listeners post further
 * codes to this same handler, forming a small state machine: 8 leads on to 7, 0, 9 or -2, and 9
 * leads to finish or 0.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elreza.LoadingActivity;
import com.elreza.NavigationActivity;
import com.elreza.TabMainActivity;
import com.elreza.cityswitch.CustomerListView;
import com.wwt.hotel.R;

public class LoadingHandler extends Handler{
	/**
	 * The loading screen that every branch and every listener drives: its dialog slot,
	 * preferences, start of the next screen and finish.
	 */
	final LoadingActivity activity;

	public LoadingHandler(LoadingActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Code 6 has a single button, and it finishes the loading screen.
		if(msg.what == 6){
			LoadingActivity.setProgressDialog(activity, new MessageDialog(activity));
			
			LoadingActivity.getProgressDialog(activity).setContentRes(R.string.alert_dataerror);
			LoadingActivity.getProgressDialog(activity).setOkButtonRes(R.string.bt_confirm, new LoadingDataErrorClickListener(this));
			LoadingActivity.getProgressDialog(activity).show();
		}else if(msg.what == -1){//no network
			LoadingActivity.setProgressDialog(activity, new MessageDialog(activity));
			
			LoadingActivity.getProgressDialog(activity).setContentText("您现在没有网络连接");
			LoadingActivity.getProgressDialog(activity).setOkButtonRes(R.string.bt_confirm, new LoadingNoNetworkClickListener(this));
			LoadingActivity.getProgressDialog(activity).show();
		}else if(msg.what == 9){//no network, offer to open network settings
			LoadingActivity.setProgressDialog(activity, new MessageDialog(activity));
			
			LoadingActivity.getProgressDialog(activity).setContentText("您现在没有网络连接，现在就去设置网络？");
			LoadingActivity.getProgressDialog(activity).setOkButtonRes(R.string.bt_confirm, new LoadingOpenSettingsClickListener(this));
			LoadingActivity.getProgressDialog(activity).setCancelButtonRes(R.string.bt_cancle, new LoadingSettingsCancelClickListener(this));
			LoadingActivity.getProgressDialog(activity).setOnKeyListener(new LoadingBackKeyExitListener(this));
			LoadingActivity.getProgressDialog(activity).show();
		}else if(msg.what == 7){
			// 7 opens the city list (or first the guide, which goes on to it) and finishes this
			// screen so back does not return to it.
			Intent intent = new Intent();
			// isShowNavigation decides whether the guide screen is shown before the city list.
			intent.setClass(activity, LoadingActivity.isShowNavigation(activity) ? NavigationActivity.class : CustomerListView.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		}else if(msg.what == -2){
			// "firstlogin" defaults to true when unset, so a fresh install takes the else branch.
			// Only a stored false offers the returning user the main tabs instead of closing the
			// app.
			if(LoadingActivity.getPrefs(activity).getBoolean("firstlogin", true) == false){
				LoadingActivity.setProgressDialog(activity, new MessageDialog(activity));
				
				LoadingActivity.getProgressDialog(activity).setContentText("您现在没有网络连接");
				LoadingActivity.getProgressDialog(activity).setOkButtonRes(R.string.bt_confirm, new LoadingGoHomeClickListener(this));
				LoadingActivity.getProgressDialog(activity).setOnKeyListener(new LoadingBackKeyGoHomeListener(this));
				LoadingActivity.getProgressDialog(activity).show();
			}else{
				LoadingActivity.setProgressDialog(activity, new MessageDialog(activity));
				
				LoadingActivity.getProgressDialog(activity).setContentRes(R.string.alert_neterror);
				LoadingActivity.getProgressDialog(activity).setOkButtonRes(R.string.bt_confirm, new LoadingNetErrorClickListener(this));
				LoadingActivity.getProgressDialog(activity).show();				
			}
			
		}else if(msg.what == 8){//cannot locate
			LoadingActivity.setProgressDialog(activity, new MessageDialog(activity));
			
			LoadingActivity.getProgressDialog(activity).setContentRes(R.string.alert_cannotlocation);
			LoadingActivity.getProgressDialog(activity).setOkButtonRes(R.string.bt_confirm, new LoadingLocateConfirmClickListener(this));
			LoadingActivity.getProgressDialog(activity).setCancelButtonRes(R.string.bt_cancle, new LoadingRetryClickListener(this));
			LoadingActivity.getProgressDialog(activity).setOnKeyListener(new LoadingBackKeyRetryListener(this));
			LoadingActivity.getProgressDialog(activity).show();
		}else if(msg.what == 100){
			// Code 100 hands control back to the activity's init task instead of changing screens.
			LoadingActivity.triggerInitTask(activity);
		}else{
			// Any other code, including the 0 posted by the retry and cancel paths, opens the main
			// tabs (or first the guide, which goes on to them).
			Intent intent = new Intent();
			intent.setClass(activity, LoadingActivity.isShowNavigation(activity) ? NavigationActivity.class : TabMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
