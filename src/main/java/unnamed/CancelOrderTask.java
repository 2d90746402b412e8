/*
 * Cancels the activity's current order on a background thread and reports the outcome on the UI
 * thread. onPreExecute shows a loading dialog, and doInBackground calls the manager's cancelOrder
 * with the order id as a string. onPostExecute dismisses the dialog, then either finishes the
 * activity or shows a toast. Any exception during the request becomes a null response, which is
 * reported like a failure.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elreza.mywowo.WoWoOrderDetailActivity;
import com.elreza.response.BaseResponse;

public class CancelOrderTask extends AsyncTask {

	private BaseResponse response;
	private Dialog progressDialog;
	final WoWoOrderDetailActivity activity;
	
	CancelOrderTask(WoWoOrderDetailActivity activity) {
		this.activity = activity;
	}
	
    protected BaseResponse cancelOrderInBackground(Void... params) {
        try {
            // Appending the empty string turns the numeric order id into the string form the
            // request takes.
            response = WoWoOrderDetailActivity.getManager(activity).cancelOrder(WoWoOrderDetailActivity.getContext(activity), WoWoOrderDetailActivity.getOrder(activity).getOrderId() + "");
        } catch (Exception ex) {
            response = null;
        }
        return response;
    }
	
	
    protected void handleResult(BaseResponse baseresponse) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (baseresponse != null) {
            // A ret of "0" after trimming means success: account_refresh_order is committed as
            // true, and then the activity closes.
            if (baseresponse.getRet().trim().equals("0")) {
                AppUtils.showToast(WoWoOrderDetailActivity.getContext(activity), "\u53D6\u6D88\u8BA2\u5355\u6210\u529F");
                WoWoOrderDetailActivity.getPrefs(activity).edit().putBoolean("account_refresh_order", true).commit();
                activity.finish();
            } else if (!TextUtils.isEmpty(baseresponse.getText()))
                AppUtils.showToast(WoWoOrderDetailActivity.getContext(activity), baseresponse.getText());
            else
                AppUtils.showToast(WoWoOrderDetailActivity.getContext(activity), "\u53D6\u6D88\u8BA2\u5355\u5931\u8D25");
        } else {
            AppUtils.showToast(WoWoOrderDetailActivity.getContext(activity), "\u53D6\u6D88\u8BA2\u5355\u5931\u8D25");
        }
    }
	
    protected Object doInBackground(Object aobj[]) {
        // The raw AsyncTask signature is adapted here, so the array passed to execute must be a
        // Void array.
        return cancelOrderInBackground((Void[]) aobj);
    }

    protected void onPostExecute(Object obj) {
        handleResult((BaseResponse) obj);
    }

    protected void onPreExecute() {
        progressDialog = (new LoadingDialogBuilder(activity, "\u53D6\u6D88\u8BA2\u5355")).show();
    }

}
