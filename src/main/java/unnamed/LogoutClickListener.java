/*
 * On click, calls MoreActivity.triggerConfirmClearCache for the more screen; the clicked view is
 * not used.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;

public class LogoutClickListener implements View.OnClickListener {
	final MoreActivity activity;
	
	public LogoutClickListener(MoreActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MoreActivity.triggerConfirmClearCache(activity);
	}
}
