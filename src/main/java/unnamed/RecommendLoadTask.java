/*
 * Fetches a page of recommended apps in the background and shows it on the recommended-apps
 * screen, whose state lives in the activity's static accessors. The keyword field serves as the
 * paging token: it is sent with each fetch and replaced by the response's page value. dataLoaded
 * picks the mode, where true appends to the existing app list and false replaces the list and
 * adapter. After any result the footer is hidden, a pull refresh in state 2 is finished, and
 * allowScroll and noData are reset for the next scroll or reload.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.elreza.entity.App;
import com.elreza.more.RecommendAppActivity;
import com.elreza.response.AppResponse;
import com.wwt.hotel.R;

import java.util.List;

public class RecommendLoadTask extends AsyncTask<Void, Integer, AppResponse> {
	/**
	 * Set only in onPreExecute when hasMore is true, and null otherwise, which the dismiss check
	 * relies on.
	 */
	private Dialog progressDialog;
	final RecommendAppActivity activity;
	
	public RecommendLoadTask(RecommendAppActivity theActivity) {
		super();
		
		activity = theActivity;
	}

	@Override
    protected AppResponse doInBackground(Void... params) {
        // Stays null on any exception, and the result step treats null as a failed fetch.
        AppResponse response = null;
        try {
            RecommendAppActivity.setAppResponse(activity, RecommendAppActivity.getAppManager(activity).fetchApps(RecommendAppActivity.getAppContext(activity), RecommendAppActivity.getKeyword(activity)));
            response = RecommendAppActivity.getAppResponse(activity);

        } catch (Exception e) {
        }
        return response;
    }

    @Override
    protected void onPostExecute(AppResponse response) {
        showRecommendResult(response);
    }

    @Override
    protected void onPreExecute() {
        if (RecommendAppActivity.hasMore(activity)) {
            // Callers that clear hasMore first, such as the back callback and the scroll listener,
            // get no dialog.
            progressDialog = new LoadingDialogBuilder(activity, activity.getString(R.string.alert_waiting)).show();
        }
    }

    protected void showRecommendResult(AppResponse response) {
        if (RecommendAppActivity.isDataLoaded(activity)) {
            if (response != null) {
                // The page value is kept as the keyword for the next fetch even when this page has
                // no items.
                RecommendAppActivity.setKeyword(activity, response.getPage());
                List<App> appList = response.getItems();
                // In append mode, a null or empty page leaves the list unchanged and ends the scroll
                // loads.
                if (appList != null && appList.size() > 0) {
                    // Adds the items in place to the activity's list and points the adapter at it;
                    // an empty page value then sets loadingMore false and stops scroll loads.
                    RecommendAppActivity.getAppList(activity).addAll(appList);
                    RecommendAppActivity.getAdapter(activity).apps = RecommendAppActivity.getAppList(activity);
                    if (TextUtils.isEmpty(response.getPage())) {
                    	RecommendAppActivity.setLoadingMore(activity, false);
                    } else {
                    	RecommendAppActivity.setLoadingMore(activity, true);
                    }
                    RecommendAppActivity.getAdapter(activity).notifyDataSetChanged();
                } else {
                    RecommendAppActivity.setLoadingMore(activity, false);
                }
            }

        } else {

            if (response != null) {
                // In replace mode the fetched items become the app list, which is also stored as
                // the temp list behind a newly created adapter.
                RecommendAppActivity.setKeyword(activity, response.getPage());
                RecommendAppActivity.setAppList(activity, response.getItems());
                if (RecommendAppActivity.getAppList(activity) != null && RecommendAppActivity.getAppList(activity).size() > 0) {
                	RecommendAppActivity.getReloadLayout(activity).setVisibility(View.GONE);
                	RecommendAppActivity.setTempAppList(activity, RecommendAppActivity.getAppList(activity));
                	RecommendAppActivity.setAdapter(activity, new RecommendAdapter(RecommendAppActivity.getAppContext(activity), RecommendAppActivity.getTempAppList(activity)));
                    // Any non-empty page string keeps loadingMore true so reaching the bottom
                    // fetches again; "" or null stops it.
                    if (!TextUtils.isEmpty(response.getPage())) {
                    	RecommendAppActivity.setLoadingMore(activity, true);
                    } else {
                    	RecommendAppActivity.setLoadingMore(activity, false);
                    }
                    RecommendAppActivity.getListView(activity).setAdapter(RecommendAppActivity.getAdapter(activity));
                } else {
                    // The reload layout and message appear only when noData is false, so an empty
                    // or failed reload from the back callback stays silent.
                    if (!RecommendAppActivity.isNoData(activity)) {
                    	RecommendAppActivity.getMessageView(activity).setText("点击重新加载");
                    	RecommendAppActivity.setLoadingMore(activity, false);
                    	RecommendAppActivity.getReloadLayout(activity).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!RecommendAppActivity.isNoData(activity)) {
                	RecommendAppActivity.getMessageView(activity).setText("获取内容失败，点击屏幕刷新");
                	RecommendAppActivity.setLoadingMore(activity, false);
                	RecommendAppActivity.getReloadLayout(activity).setVisibility(View.VISIBLE);
                }
            }

        }
        RecommendAppActivity.getListView(activity).setFooterVisibility(View.GONE);
        // finishRefresh runs only when the list is in refreshState 2.
        if (RecommendAppActivity.getListView(activity).refreshState == 2) {
        	RecommendAppActivity.getListView(activity).finishRefresh();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both flags are reset after every result: allowScroll lets the scroll listener act again,
        // and noData false lets the next failure show the reload prompt.
        RecommendAppActivity.setAllowScroll(activity, true);
        RecommendAppActivity.setNoData(activity, false);
    }

}
