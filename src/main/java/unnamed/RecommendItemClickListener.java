/*
 * Offers to download a tapped recommended app while the list is in refreshState 3 with pull
 * enabled. Taps on the single header row and positions past the adapter's apps are skipped, and
 * apps with a null or blank URL get no prompt. Otherwise a non-cancelable dialog offers confirm,
 * which opens the URL, or cancel.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.entity.App;
import com.elreza.more.RecommendAppActivity;
import com.wwt.hotel.R;

public class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendAppActivity activity;
	
	public RecommendItemClickListener(RecommendAppActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        if (RecommendAppActivity.getListView(activity).refreshState == 3 && RecommendAppActivity.getListView(activity).pullEnabled) {
	        if (RecommendAppActivity.getListView(activity).getHeaderViewsCount() == 1 && position == 0) {
	            return;
	        }
	        if (position > RecommendAppActivity.getAdapter(activity).apps.size()) {
	            return;
	        }
	        // The item index is position minus one, so position 1 reads apps[0]; the URL is
	        // trimmed only for the blank check.
	        if (((App) RecommendAppActivity.getAdapter(activity).apps.get(position - 1)).getUrl() != null && !((App) RecommendAppActivity.getAdapter(activity).apps.get(position - 1)).getUrl().trim().equals("")) {
	            // The session id is added as a wowosid parameter joined with &, so the stored URL
	            // is expected to already have a query part.
	            String url = ((App) RecommendAppActivity.getAdapter(activity).apps.get(position - 1)).getUrl() + "&wowosid=" + RecommendAppActivity.getSessionId(activity);
	            final MessageDialog dialog = new MessageDialog(RecommendAppActivity.getAppContext(activity));
	            dialog.setTitleText("提示");
	            dialog.setContentText("是否下载此应用?");
	            dialog.setCancelable(false);
	            dialog.setOkButtonRes(R.string.bt_confirm, new DownloadConfirmListener(this, dialog, url));
	            dialog.setCancelButtonRes(R.string.bt_cancle, new DownloadCancelListener(this, dialog));
	            dialog.show();
	        }
        }

	}

}
