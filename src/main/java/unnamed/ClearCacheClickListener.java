/*
 * On click, asks the more screen to run MoreActivity.triggerCheckForUpdates; the clicked view is
 * not used.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;

public class ClearCacheClickListener implements View.OnClickListener {
	final MoreActivity activity;

	public ClearCacheClickListener(MoreActivity moreactivity) {
		super();
		
		this.activity = moreactivity;
	}
	
	@Override
	public void onClick(View v) {
		MoreActivity.triggerCheckForUpdates(activity);
	}
}
