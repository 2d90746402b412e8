/*
 * On click, runs the coupons activity's back step through its static trigger and then finishes the
 * activity, in that order.
 */
package unnamed;

import android.view.View;

import com.elreza.my55.WoWoCouponsActivity;

public class CouponsBackClickListener implements View.OnClickListener {
	final WoWoCouponsActivity activity;
	
	public CouponsBackClickListener(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		WoWoCouponsActivity.triggerBack(activity);
		
		activity.finish();
	}
}
