/*
 * Receives a bound phone number by broadcast. It stores the number on the activity, shows it in
 * the modify-phone area, and sends message 3 so that ProduceOrderHandler submits the order.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;

public class ProduceOrderMobileReceiver extends BroadcastReceiver{


	final ProduceOrderActivity activity;
	
	public ProduceOrderMobileReceiver(ProduceOrderActivity produceOrderActivity) {
		this.activity = produceOrderActivity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String mobile = intent.getStringExtra("mobile");
		ProduceOrderActivity.setBoundPhone(activity, mobile);
		ProduceOrderActivity.getModifyPhoneLayout(activity).setVisibility(View.VISIBLE);
		ProduceOrderActivity.getModifyTextView(activity).setText(mobile);
		// Submission runs only after the number is stored and displayed.
		activity.uiHandler.sendEmptyMessage(3);
	}
	

}
