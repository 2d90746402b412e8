/*
 * Loads a page of certificates off the UI thread and applies it to the coupons screen, whose state
 * lives on the activity and is reached only through its static accessors. onPreExecute shows a
 * waiting dialog only for a first-page load. doInBackground queries with the stored pending id and
 * category. showCertificates then either passes an appended page to the activity's handler or
 * rebuilds the list and adapter. The page value from each response becomes the pending id, which
 * decides whether the footer shows and whether scrolling may fetch more.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.elreza.my55.WoWoCouponsActivity;
import com.elreza.response.CertificatesResponse;
import com.wwt.hotel.R;

import java.util.List;

public class CertificatesLoadTask extends AsyncTask<Void, Integer, CertificatesResponse> {
	/**
	 * Holds the list last bound to a new adapter and is written only in showCertificates.
	 */
	private List certificates;
	final WoWoCouponsActivity activity;
	
	public CertificatesLoadTask(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
    protected CertificatesResponse doInBackground(Void... params) {
    	// Stays null if the query throws, and onPostExecute treats null as a failed load.
    	CertificatesResponse response = null;
        try {
        	// The response is stored on the activity before being read back, so message 1 in the
        	// handler reads this same object through getResponse.
        	WoWoCouponsActivity.setResponse(activity, WoWoCouponsActivity.getManager(activity).queryCertificates(activity, WoWoCouponsActivity.getPendingId(activity), WoWoCouponsActivity.getCategory(activity)));
        	response = WoWoCouponsActivity.getResponse(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return response;
    }

    @Override
    protected void onPostExecute(CertificatesResponse result) {
        showCertificates(result);
    }

    @Override
    protected void onPreExecute() {
        if (WoWoCouponsActivity.isFirstPage(activity)) {
        	// Only a first-page load creates the dialog; scroll and back-callback loads run with
        	// firstPage false and show none.
        	WoWoCouponsActivity.setLoader(activity, new LoadingDialogBuilder(activity, activity.getString(R.string.alert_waiting)));
        	WoWoCouponsActivity.setDialog(activity, WoWoCouponsActivity.getLoader(activity).show());
        	
        	WoWoCouponsActivity.getDialog(activity).setOnKeyListener(new DialogBackKeyListener(this));
        }
    }

    protected void showCertificates(CertificatesResponse result) {
        // The scroll listener sets loading for an append, and then the page goes to handler
        // message 1 instead of replacing the list. On a null result hasMore is set back to true so
        // the next scroll to the bottom can try again.
        if (WoWoCouponsActivity.isLoading(activity)) {
        	if (result != null) {
        		WoWoCouponsActivity.setResponse(activity, result);
        		activity.handler.sendEmptyMessage(1);
        	} else {
        		WoWoCouponsActivity.setHasMore(activity, true);
        	}
        } else {

            if (result != null) {
                WoWoCouponsActivity.setList(activity, result.getCertificates());
                // A null or empty list goes to the activity's empty check and leaves the pending
                // id and adapter as they were.
                if (WoWoCouponsActivity.getList(activity) != null && WoWoCouponsActivity.getList(activity).size() > 0) {
                    WoWoCouponsActivity.setPendingId(activity, result.getPage());
                    
                    WoWoCouponsActivity.getReloadLayout(activity).setVisibility(View.GONE);
                   
                    certificates = WoWoCouponsActivity.getList(activity);
                    
                    WoWoCouponsActivity.setAdapter(activity, new CertificateAdapter(activity, certificates));
                    // The condition holds when the pending id is non-null and not exactly "".
                    // fromCache true then lets CouponsScrollListener fetch more, and the footer is
                    // shown. For a page value of "", the footer is hidden, fromCache is false and
                    // scrolling fetches nothing more.
                    if (WoWoCouponsActivity.getPendingId(activity) != null && !"".trim().equals(WoWoCouponsActivity.getPendingId(activity))) {
                        WoWoCouponsActivity.setCertificates(activity, result.getCertificates());
                        WoWoCouponsActivity.setFromCache(activity, true);
                        WoWoCouponsActivity.getListView(activity).setFooterVisibility(View.VISIBLE);
                    } else {
                    	WoWoCouponsActivity.getListView(activity).setFooterVisibility(View.GONE);
                    	WoWoCouponsActivity.setFromCache(activity, false);
                    }
                    
                    WoWoCouponsActivity.getListView(activity).setAdapter(WoWoCouponsActivity.getAdapter(activity));
                } else {
                    WoWoCouponsActivity.triggerEmptyCheck(activity);
                }
            } else {
            	WoWoCouponsActivity.triggerEmptyCheck(activity);
            }
            
            // Set again after every non-append result, failures included.
            WoWoCouponsActivity.setHasMore(activity, true);
            WoWoCouponsActivity.getListView(activity).finishRefresh();
        }
        
        // The null check covers loads that never created a dialog because firstPage was false.
        if (WoWoCouponsActivity.getDialog(activity) != null && WoWoCouponsActivity.getDialog(activity).isShowing()) {
        	WoWoCouponsActivity.getDialog(activity).dismiss();
        }
        // Cleared after every result; CouponsLoadCallback sets it true before its reload.
        WoWoCouponsActivity.setEmpty(activity, false);
    }

}
