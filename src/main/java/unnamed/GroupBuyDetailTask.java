/*
 * Loads the group-buy detail of the activity's order off the UI thread and opens WXEntryActivity
 * with the first returned item. onPreExecute shows a waiting dialog. doInBackground records a
 * pending id on the activity, reads the stored location and calls loadGroupBuyDetail.
 * onPostExecute shows the server text when ret is "-1", starts the detail screen when items exist,
 * or shows a fixed failure message when the response is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.mywowo.WoWoOrderDetailActivity;
import com.elreza.response.GroupBuysResponse;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import java.util.List;

public class GroupBuyDetailTask extends AsyncTask {
	private GroupBuysResponse response;
	private Dialog progressDialog;
	final WoWoOrderDetailActivity activity;
	
	GroupBuyDetailTask(WoWoOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	protected GroupBuysResponse fetchGroupBuys(Void... params) {
        try {
            WoWoOrderDetailActivity.setPendingId(activity, ApiClient.getPendingId());
            double latitude = 0;
            double longitude = 0;
            // Location is stored as "lon,lat" under lon_lat; for example, "121.4,31.2" gives
            // longitude 121.4 and latitude 31.2. When the value is absent, both stay 0. A value
            // that cannot be split or parsed throws, and the whole response becomes null.
            String coordinates = WoWoOrderDetailActivity.getSharedPrefs(activity).getString("lon_lat", "");
            if (!TextUtils.isEmpty(coordinates)) {
                String[] values = coordinates.split(",");
                longitude = Double.parseDouble(values[0]);
                latitude = Double.parseDouble(values[1]);
            }
            response = WoWoOrderDetailActivity.getManager(activity).loadGroupBuyDetail(activity, WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail(), WoWoOrderDetailActivity.getOrder(activity).getGroupBuyDetail().getGroupBuyId(), "7", "", false, false, latitude, longitude);
        } catch (Exception ex) {
            // Any exception, including one from setPendingId or the coordinate parsing, yields
            // null, which showDetail reports as a failure.
            response = null;
        }
        return response;
    }	
	
    protected void showDetail(GroupBuysResponse groupbuysresponse) {
        if (groupbuysresponse != null) {
            if (groupbuysresponse.getRet().trim().equals("-1")) {
                AppUtils.showMessage(activity, groupbuysresponse.getText());
            } else {
                List list = groupbuysresponse.getItems();
                if (list != null && list.size() > 0) {
                    // Only the first item is shown, even when more come back; it is passed to the
                    // next screen under the "info" extra.
                    GroupBuyDetail groupbuydetail = (GroupBuyDetail)list.get(0);
                    Intent intent = new Intent(activity, WXEntryActivity.class);
                    intent.putExtra("info", groupbuydetail);
                    intent.setFlags(0x20000000);
                    activity.startActivity(intent);
                }
            }
        } else {
            AppUtils.showMessage(activity, "\u83B7\u53D6\u8BE6\u60C5\u5931\u8D25");
        }
        // The dialog is dismissed after every branch, including when the item list is empty and
        // nothing else happens.
        if (progressDialog != null)
            progressDialog.dismiss();
    }
	
    protected Object doInBackground(Object aobj[]) {
        return fetchGroupBuys();
    }

    protected void onPostExecute(Object obj) {
        showDetail((GroupBuysResponse) obj);
    }

    protected void onPreExecute() {
        progressDialog = (new LoadingDialogBuilder(activity, activity.getString(R.string.alert_waiting))).show();
    }
}
