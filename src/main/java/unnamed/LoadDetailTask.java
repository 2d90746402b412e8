/*
 * Loads the full group-buy detail for the coupon detail screen off the main thread and opens
 * WXEntryActivity with the first returned item. onPreExecute shows a waiting dialog.
 * doInBackground reads the saved position and queries the manager, which it also stores on the
 * activity. onPostExecute shows the server's message, opens the detail, or shows a failure
 * message, and then dismisses the dialog in every case.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.mywowo.WoWoCouponsDetailActivity;
import com.elreza.response.GroupBuysResponse;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import java.util.List;

public class LoadDetailTask extends AsyncTask<Void, Void, GroupBuysResponse> {

    final WoWoCouponsDetailActivity activity;
    private Dialog loadingDialog;
    /**
     * Holds the same value that doInBackground returns, kept for the life of the task.
     */
    private GroupBuysResponse response;

    /**
     * Package-private, so handlers in this package create it. Like any AsyncTask, each instance
     * can run only once.
     */
    LoadDetailTask(WoWoCouponsDetailActivity wowocouponsdetailactivity) {
        activity = wowocouponsdetailactivity;
    }

    @Override
    protected GroupBuysResponse doInBackground(Void... arg0) {
        GroupBuysResponse result = null;
        try {
            // Both coordinates stay 0.0 when no position is saved.
            double lon = 0.0;
            WoWoCouponsDetailActivity.setManager(activity, ApiClient.getInstance());
            double lat = 0.0;
            String latlng = WoWoCouponsDetailActivity.getPrefs(activity).getString("lon_lat", "");
            if (!TextUtils.isEmpty(latlng)) {
                // lon_lat is stored as longitude then latitude; for example, "121.5,31.2" gives
                // lon 121.5 and lat 31.2. A value with no comma or a bad number throws, which ends
                // in a null result.
                String[] location = latlng.split(",");
                lon = Double.parseDouble(location[0]);
                lat = Double.parseDouble(location[1]);
            }
            // The request passes lat before lon, the reverse of the stored order. The "6" and
            // false flags are sent as given.
            response = WoWoCouponsDetailActivity.getManager(activity).loadGroupBuyDetail(activity,
                    WoWoCouponsDetailActivity.getCertificate(activity).getGroupBuyDetail(),
                    WoWoCouponsDetailActivity.getCertificate(activity).getGroupBuyDetail().getGroupBuyId(),
                    "6", activity.getSharedPreferences("wowoPrefs", 0).getString("loccityname", ""), false,
                    false, lat, lon);
            result = response;
        } catch (Exception e) {
        }
        // Any exception inside the try, including a parse error, leaves the result null so the
        // main thread shows the failure message.
        return result;
    }

    @Override
    protected void onPostExecute(GroupBuysResponse result) {
        showResult(result);
    }
    
    protected void showResult(GroupBuysResponse result) {
        
        if (result != null) {
            // A ret of "-1" marks a server-side error, and its text is shown as is.
            if (result.getRet().trim().equals("-1")) {
                AppUtils.showMessage(activity, result.getText());
            } else {
                List list = result.getItems();
                // An empty or missing item list opens nothing, and only the dialog is dismissed.
                if (list != null && list.size() > 0) {
                    GroupBuyDetail detail = (GroupBuyDetail) list.get(0);
                    Intent intent = new Intent(activity,
                            WXEntryActivity.class);
                    intent.putExtra("info", detail);
                    // SINGLE_TOP reuses WXEntryActivity if it is already on top instead of
                    // stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        } else {
            AppUtils.showMessage(activity, "获取详情失败");
        }
        // Dismissal runs last, after any message or navigation, in every outcome.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created on the main thread before the background work begins.
        loadingDialog = new LoadingDialogBuilder(activity, activity.getString(R.string.alert_waiting)).show();
    }

}
