/*
 * Reloads certificates from the start without a dialog. It marks the screen empty, clears the
 * pending id and sets firstPage false before starting the task, then clears loading and hasMore so
 * no append or scroll load starts meanwhile.
 */
package unnamed;

import com.elreza.my55.WoWoCouponsActivity;

public class CouponsLoadCallback implements OnBackListener {
	final WoWoCouponsActivity activity;
	
	public CouponsLoadCallback(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onBack() {
        WoWoCouponsActivity.setEmpty(activity, true);
        WoWoCouponsActivity.setPendingId(activity, null);
        WoWoCouponsActivity.setFirstPage(activity, false);
        new CertificatesLoadTask(activity).execute((Void) null);
        
        WoWoCouponsActivity.setLoading(activity, false);
        WoWoCouponsActivity.setHasMore(activity, false);
	}
}
