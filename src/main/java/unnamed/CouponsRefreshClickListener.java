/*
 * Restarts the list from the first page with the waiting dialog: the pending id is cleared and
 * firstPage set true before the task runs, and loading false makes the result rebuild the list.
 */
package unnamed;

import android.view.View;

import com.elreza.my55.WoWoCouponsActivity;

public class CouponsRefreshClickListener implements View.OnClickListener {
	final WoWoCouponsActivity activity;
	
	public CouponsRefreshClickListener(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        WoWoCouponsActivity.setPendingId(activity, null);
        WoWoCouponsActivity.setFirstPage(activity, true);
        
        new CertificatesLoadTask(activity).execute((Void) null);
        
        WoWoCouponsActivity.setLoading(activity, false);
        
	}
}
