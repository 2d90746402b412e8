/*
 * Applies certificate results on the UI thread for the coupons screen. Message 1, which
 * CertificatesLoadTask posts for an appended page, merges the stored response into the stored
 * certificates and refreshes the existing adapter. Message 2 switches to the category at the index
 * in its bundle and starts a fresh load. Both paths update the pending id, fromCache and footer
 * state that CouponsScrollListener checks before fetching more.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.entity.Category;
import com.elreza.my55.WoWoCouponsActivity;
import com.wwt.hotel.R;

public class CouponsMessageHandler extends Handler {
	final WoWoCouponsActivity activity;
	
	public CouponsMessageHandler(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            	// The merge result becomes both the shown list and the stored certificates, so the
            	// next append builds on it.
            	WoWoCouponsActivity.setList(activity, WoWoCouponsActivity.appendCertificatesFor(activity, WoWoCouponsActivity.getCertificates(activity), WoWoCouponsActivity.getResponse(activity)));
            	WoWoCouponsActivity.setCertificates(activity, WoWoCouponsActivity.getList(activity));
            	
                if(WoWoCouponsActivity.getList(activity)!=null && WoWoCouponsActivity.getList(activity).size()>0){
                    // The pending id takes the new page value only when the merged list is
                    // non-empty; otherwise the old id stays.
                    WoWoCouponsActivity.setPendingId(activity, WoWoCouponsActivity.getResponse(activity).getPage());
                   
                    // The existing adapter gets the merged list, and no new adapter is set on the
                    // list view.
                    WoWoCouponsActivity.getAdapter(activity).items=WoWoCouponsActivity.getList(activity);
                    // Here the pending id is trimmed before the comparison, so a value of only
                    // whitespace counts as no next page: the footer is hidden and fromCache false
                    // stops scroll loads.
                    if (WoWoCouponsActivity.getPendingId(activity) != null && !WoWoCouponsActivity.getPendingId(activity).trim().equals("")) {
                    	WoWoCouponsActivity.setFromCache(activity, true);
                    	WoWoCouponsActivity.getAdapter(activity).notifyDataSetChanged();
                    } else {
                    	WoWoCouponsActivity.setFromCache(activity, false);
                    	WoWoCouponsActivity.getAdapter(activity).notifyDataSetChanged();
                    	WoWoCouponsActivity.getListView(activity).setFooterVisibility(View.GONE);
                    }
                }
                // hasMore is set again on every message 1, so the scroll listener can fire once
                // fromCache is also true.
                WoWoCouponsActivity.setHasMore(activity, true);
                WoWoCouponsActivity.getListView(activity).finishRefresh();
                break;

            case 2:
            	// The index defaults to 0 when the bundle has no selectindex, and it must lie
            	// within the activity's category list, which is read below.
            	WoWoCouponsActivity.setPage(activity, msg.getData().getInt("selectindex", 0));
            	WoWoCouponsActivity.setKeyword(activity, msg.getData().getString("sortname"));
                
                // The category label changes only for a keyword that is non-null and not exactly
                // "".
                if (WoWoCouponsActivity.getKeyword(activity) != null && ! "".trim().equals(WoWoCouponsActivity.getKeyword(activity))) {
                	WoWoCouponsActivity.getCategoryView(activity).setText(WoWoCouponsActivity.getKeyword(activity));
                }
                
                // Cleared so the next query is sent with no pending id.
                WoWoCouponsActivity.setPendingId(activity, null);
                WoWoCouponsActivity.setCategory(activity, ((Category) WoWoCouponsActivity.getCategories(activity).get(WoWoCouponsActivity.getPage(activity))).getId());
                
                try {
                    WoWoCouponsActivity.getListView(activity).setFooterVisibility(View.GONE);
                    
                    // If rows are already shown, the adapter is rebuilt over the current list and
                    // firstPage is set false, so no dialog appears. An empty list gets firstPage
                    // true and the waiting dialog.
                    if (WoWoCouponsActivity.getListView(activity) != null && WoWoCouponsActivity.getListView(activity).getCount() > 0) {
                    	WoWoCouponsActivity.setFromCache(activity, false);
                    	WoWoCouponsActivity.setAdapter(activity, new CertificateAdapter(activity, WoWoCouponsActivity.getList(activity)));
                    	WoWoCouponsActivity.getListView(activity).setAdapter(WoWoCouponsActivity.getAdapter(activity));
                    	
                    	WoWoCouponsActivity.setFirstPage(activity, false);
                    	
                    	WoWoCouponsActivity.getListView(activity).notifyChanged();
                    } else {
                    	WoWoCouponsActivity.setFirstPage(activity, true);
                    }
                    
                    new CertificatesLoadTask(activity).execute((Void) null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in this block only shows the connection error text, and the
                    // load may not have started.
                    WoWoCouponsActivity.getMessageView(activity).setText(activity.getString(R.string.connect_error));
                }
                break;

            default:
                break;
        }
    }
}
