/*
 * Logs the user out on a background thread and applies the result on the UI thread. onPreExecute
 * shows a waiting dialog with a back-key listener. doInBackground calls logout, which stores the
 * server response on the activity and returns its ret code, or null on any exception.
 * applyLogoutResult clears saved account fields on "0", or shows the server text on "-1", then
 * dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.elreza.LoginRegActivity;
import com.elreza.myaccount.AccountActivity;
import com.elreza.response.BaseResponse;

public class LogoutTask extends AsyncTask {

    final AccountActivity activity;
    /**
     * Holds the last ret read in logout; applyLogoutResult checks it alongside the returned code.
     */
    private String message;
    private SharedPreferences.Editor editor;

    LogoutTask(AccountActivity activity){
        this.activity = activity;
        this.editor = AccountActivity.getAppPrefs(activity).edit();
    }
    
    protected String logout(Void ... avoid)
    {
        String code = null;
        try
        {
        	AccountActivity.setBaseResponse(activity, AccountActivity.getAccountManager(activity).logout(AccountActivity.getContext(activity)));
            message = AccountActivity.getBaseResponse(activity).getRet();
            code = message;
        }
        catch(Exception exception)
        {
            code = null;
        }
        return code;
    }

    protected void applyLogoutResult(String responseCode){
	    // Proceeds only with a non-null code and a non-empty message. A ret other than "0" or "-1"
	    // shows no toast but still dismisses the dialog.
	    if(responseCode != null && !"".trim().equals(message)){
			if(responseCode.trim().equals("0")){
				// Resets the cached account fields and commits them together with the cleared
				// login flag.
				this.editor.putString("account_state", "");
				this.editor.putString("score", "");
				this.editor.putString("extra_ncc","");
	            this.editor.putBoolean("account_haspaypwd", false);
	            this.editor.putString("extra_message", "");
	            this.editor.putString("usermsg", "");
	            this.editor.putBoolean(AppConstants.weatherLoginKey, false).commit();
	            // Lets the next AccountLoadTask show its waiting dialog again.
	            AppConstants.payPending = false;
	            Intent i = new Intent(activity, LoginRegActivity.class);
	            i.putExtra("path", "logout");
	            activity.startActivity(i);
	            AppConstants.hasNewMessages = false;
	            AppConstants.hasCoupon = false;
	            Intent intent = new Intent("com.wwt.hotel.ncc_broadcast");
	            activity.sendBroadcast(intent);
	            AppUtils.showToast(AccountActivity.getContext(activity), "\u9000\u51FA\u767B\u5F55\u6210\u529F");
			}else if(responseCode.trim().equals("-1")){
				// Shows the server's own text when present, otherwise a fixed failure message.
				String text = AccountActivity.getBaseResponse(activity).getText();
				if(text != null){
					AppUtils.showToast(AccountActivity.getContext(activity), text);
				}else{
					AppUtils.showToast(AccountActivity.getContext(activity), "\u9000\u51FA\u767B\u5F55\u5931\u8D25");
				}
			}
		}else{
			AppUtils.showToast(AccountActivity.getContext(activity), "\u9000\u51FA\u767B\u5F55\u5931\u8D25");
		}
	    if(AccountActivity.getTipDialog(activity) != null){
	    	AccountActivity.getTipDialog(activity).dismiss();
	    }
	}
    
	@Override
	protected Object doInBackground(Object[] parameters) {
		// The parameters array is cast to Void[] and passed through; logout does not read it.
		return logout((Void[]) parameters);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyLogoutResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		LoadingDialogBuilder waitingDialog = new LoadingDialogBuilder(activity, "\u6B63\u5728\u9000\u51FA\u767B\u5F55...");
		AccountActivity.setTipDialog(activity, waitingDialog.show());
		AccountActivity.getTipDialog(activity).setOnKeyListener(new LogoutKeyListener(this));
	}
}
