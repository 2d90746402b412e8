/*
 * Opens the detail screen for a tapped certificate, but only while the list's pull feature is
 * enabled. Taps on header rows, on the last list position and on positions beyond the adapter's
 * items are ignored. Otherwise the certificate is stored on the activity, a page view is recorded,
 * and it is sent in a one-element list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.entity.Certificate;
import com.elreza.my55.WoWoCouponsActivity;
import com.elreza.mywowo.WoWoCouponsDetailActivity;

import java.util.ArrayList;

public class CouponsItemClickListener implements AdapterView.OnItemClickListener {
	final WoWoCouponsActivity activity;
	
	public CouponsItemClickListener(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        if (WoWoCouponsActivity.getListView(activity).pullEnabled) {
	        if (position < WoWoCouponsActivity.getListView(activity).getHeaderViewsCount()) {
	            return;
	        }
	        // The last list position is never opened: with count 10, position 9 and above return.
	        if (position >= WoWoCouponsActivity.getListView(activity).getCount() - 1) {
	            return;
	        }
	        
	        if (position > WoWoCouponsActivity.getAdapter(activity).items.size()) {
	            return;
	        }
	        
	        // The item index is position minus one, so position 1 reads items[0].
	        WoWoCouponsActivity.setSelectedCertificate(activity, (Certificate) WoWoCouponsActivity.getAdapter(activity).items.get(position - 1));
	        
	        ArrayList<Certificate> certificates = new ArrayList<Certificate>();
	        
	        AppUtils.recordPageView(activity, WoWoCouponsActivity.getSelectedCertificate(activity).getGroupBuyDetail().getGroupBuyId(), 31);
	        Intent intent = new Intent(activity, WoWoCouponsDetailActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        certificates.add(WoWoCouponsActivity.getSelectedCertificate(activity));
	        
	        intent.putExtra("certificate", certificates);
	        activity.startActivity(intent);
        }
	}
}
