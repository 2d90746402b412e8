/*
 * Loads the signed-in user's account on a background thread, then writes it into the account
 * screen's views and saved preferences. onPreExecute may show a waiting dialog. doInBackground
 * calls fetchAccount, which asks the account manager for user info only while a network is active.
 * onPostExecute passes the result to applyAccount on the UI thread, which branches on the
 * response's ret code. At the end it always dismisses the dialog, hides the progress bar and sets
 * AppConstants.payPending, which decides whether the next run shows the waiting dialog.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elreza.LoginRegActivity;
import com.elreza.entity.TMessage;
import com.elreza.entity.WoWoUser;
import com.elreza.myaccount.AccountActivity;
import com.elreza.response.WoWoUserResponse;
import com.wwt.hotel.R;

public class AccountLoadTask extends AsyncTask
{
    /**
     * Starts empty and holds the ret value of the last applied response.
     */
    private String responseCode;
    private WoWoUser user;
    /**
     * Opened once on the activity's getWowoPrefs preferences; applyAccount queues its writes here
     * and commits them.
     */
    private SharedPreferences.Editor editor;
    final AccountActivity activity;
    
    
    public AccountLoadTask(final AccountActivity activity)
    {
        responseCode = "";
        this.activity = activity;
        editor = AccountActivity.getWowoPrefs(activity).edit();
    }
    
    /**
     * Returns null when there is no active network or when any exception is thrown. Otherwise it
     * stores the response on the activity through setUserResponse and reads it back, so the
     * activity and the task hold the same response.
     */
    protected WoWoUserResponse fetchAccount(Void ... avoid)
    {
        WoWoUserResponse userResponse = null;
        try
        {
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
            ConnectivityManager connectivitymanager = (ConnectivityManager)activity.getSystemService("connectivity");
            android.net.NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            if(networkinfo == null)
            {
                userResponse = null;
            } else
            {
               AccountActivity.setUserResponse(activity, AccountActivity.getAccountManager(activity).getUserInfo(AccountActivity.getContext(activity)));
                userResponse = AccountActivity.getUserResponse(activity);
            }
        }
        catch(Exception exp)
        {
            userResponse = null;
        }
        return userResponse;
    }
    
    /**
     * Runs on the UI thread with fetchAccount's result. A null response or a null ret shows
     * connect_error and calls refreshAccount. Ret "0" with a user fills the views and saves the
     * fields. Ret "0" without a user, or any other ret except "-1", calls refreshAccount. Ret "-1"
     * clears the login flag and opens the login screen.
     */
    protected void applyAccount(WoWoUserResponse userResponse)
    {
        // Never changes; it is the fallback saved for quickstate when the user's quick state is
        // not "1".
        boolean isQuickState = false;
        if(userResponse != null)
        {
        	if(userResponse.getRet() != null){
        		
        		responseCode = userResponse.getRet();
        		if(responseCode.trim().equals("0")){
        			user = userResponse.getUser();
        			if(user != null){
        				AccountActivity.setAccountState(this.activity, user.getAccountState());
        				AccountActivity.setUserMsg(this.activity, user.getUserMsg());
        				// The user name is shown after a fixed greeting label.
        				AccountActivity.getUserNameText(this.activity).setText("\u4F60\u597D,"+user.getUserName());
        				AccountActivity.getUserMailText(this.activity).setText(user.getEmail());
        				// The warning text gets up to 10 lines only when the user message is
        				// non-null and non-empty. Otherwise it drops to one line and is made
        				// INVISIBLE, so it keeps its layout space.
        				if(AccountActivity.getUserMsg(this.activity) != null && !"".trim().equals(AccountActivity.getUserMsg(this.activity))){
        					AccountActivity.getDangerMsgText(this.activity).setVisibility(View.VISIBLE);
        					AccountActivity.getDangerMsgText(this.activity).setText(AccountActivity.getUserMsg(this.activity));
        					AccountActivity.getDangerMsgText(this.activity).setMaxLines(10);
        				}else{
        					AccountActivity.getDangerMsgText(this.activity).setMaxLines(1);
        					AccountActivity.getDangerMsgText(this.activity).setVisibility(View.INVISIBLE);
        				}
	        			AccountActivity.setPhone(this.activity, user.getPhone());
	        			// The modify-phone button is shown in both cases. Its label, and the phone
	        			// text, depend on whether a non-empty phone is bound.
	        			AccountActivity.getModifyPhoneButton(this.activity).setVisibility(View.VISIBLE);
	        			if(AccountActivity.getPhone(this.activity) != null && !"".trim().equals(AccountActivity.getPhone(this.activity))){
	        				AccountActivity.getUserPhoneText(this.activity).setText(AccountActivity.getPhone(this.activity));
	        				AccountActivity.getModifyPhoneButton(this.activity).setText("\u4FEE\u6539");
	        			}else{
	        				AccountActivity.getUserPhoneText(this.activity).setText("\u672A\u7ED1\u5B9A\u624B\u673A\u53F7\u7801");
	        				AccountActivity.getModifyPhoneButton(this.activity).setText("\u7ED1\u5B9A");
	        			}
	        			// True only when hasPayPwd is exactly "1". The action label, the content
	        			// text and the tips visibility all follow this flag.
	        			AccountActivity.setHasPayPassword(this.activity, "1".equals(user.getHasPayPwd()));
	        			if(AccountActivity.hasPayPassword(this.activity)){
	        				AccountActivity.getPayPasswordAction(this.activity).setText("\u4FEE\u6539");
	        				AccountActivity.getPayPasswordContent(this.activity).setText("\u5DF2\u8BBE\u7F6E\u4F59\u989D\u652F\u4ED8\u5BC6\u7801");
	        				AccountActivity.getPayPasswordTips(this.activity).setVisibility(View.INVISIBLE);
	        			}else{
	        				AccountActivity.getPayPasswordAction(this.activity).setText("\u8BBE\u7F6E");
	        				AccountActivity.getPayPasswordContent(this.activity).setText("\u672A\u8BBE\u7F6E\u4F59\u989D\u652F\u4ED8\u5BC6\u7801");
	        				AccountActivity.getPayPasswordTips(this.activity).setVisibility(View.VISIBLE);
	        			}
	        			AccountActivity.setBalance(this.activity, user.getBalance());
	        			// A null or blank balance shows a fixed "0.00" amount in grey. Otherwise
	        			// the amount is shown with its unit suffix and colored by account state:
	        			// null, empty, "1" or "2" is grey (#969696), and "0" is dark (#393939).
	        			// Any other state leaves the color as it was.
	        			if((AccountActivity.getBalance(this.activity) == null) || (AccountActivity.getBalance(this.activity).trim().equals(""))){
	        				AccountActivity.getUserCountText(this.activity).setText("0.00\u5143");
	        			    AccountActivity.getBalanceText(this.activity).setTextColor(Color.parseColor("#969696"));
	        				AccountActivity.getUserCountText(this.activity).setTextColor(Color.parseColor("#969696"));
	        			}else{
	        			    if(AccountActivity.getAccountState(this.activity) == null || "".trim().equals(AccountActivity.getAccountState(this.activity))){
	        			    	AccountActivity.getBalanceText(this.activity).setTextColor(Color.parseColor("#969696"));
		        			    AccountActivity.getUserCountText(this.activity).setTextColor(Color.parseColor("#969696"));
	        			    }else if(AccountActivity.getAccountState(this.activity).trim().equals("1") || AccountActivity.getAccountState(this.activity).trim().equals("2")){
	        			    	AccountActivity.getBalanceText(this.activity).setTextColor(Color.parseColor("#969696"));
	        			    	AccountActivity.getUserCountText(this.activity).setTextColor(Color.parseColor("#969696"));
	        			    }else if(AccountActivity.getAccountState(this.activity).trim().equals("0")){
	        			    	AccountActivity.getBalanceText(this.activity).setTextColor(Color.parseColor("#393939"));
	        			    	AccountActivity.getUserCountText(this.activity).setTextColor(Color.parseColor("#393939"));
	        			    }
	        				AccountActivity.getUserCountText(this.activity).setText(AccountActivity.getBalance(this.activity)+"\u5143");
	        			}
	        			// Joins message contents with "<br>" before every item after the first.
	        			// For example, contents a, b and c become "a<br>b<br>c", which
	        			// Html.fromHtml then renders as separate lines.
	        			StringBuffer messageBuffer = new StringBuffer();
	        			AccountActivity.setItemList(this.activity, userResponse.getUserList());
    				    if(AccountActivity.getItemList(this.activity) != null){
    					   int messageCount = AccountActivity.getItemList(this.activity).size();
    					   if(messageCount > 0){
    						   for(int i = 0; i < messageCount; i++){
    							   if(1 <= i && i <= messageCount - 1){
    								   messageBuffer.append("<br>");
    							   }
    							   messageBuffer.append(((TMessage) AccountActivity.getItemList(this.activity).get(i)).getContent());
    						   }
    						   AccountActivity.getMessageText(this.activity).setText(Html.fromHtml(messageBuffer.toString()));
    				    	   AccountActivity.getMessageLayout(this.activity).setVisibility(View.VISIBLE);
    				    	   // Started only when at least one message exists: a 5000 ms
    				    	   // countdown ticking every 1000 ms, bound to the activity.
    				    	   new AccountCountDownTimer(this.activity, 5000L, 1000L).start();
    					   }
    				    }
                        AccountActivity.setScore(this.activity, user.getScore());
                        String extraNcc = user.getExtraNcc();
                        AccountActivity.setExtraMessage(this.activity, user.getExtraNcc());
                        		// The badge is hidden when extraNcc is empty or "0". Otherwise
                        		// extraNcc must parse as a decimal integer (parseInt throws
                        		// NumberFormatException if not), and values above 99 are capped as
                        		// text, e.g. "150" shows "99+".
                        		if ((TextUtils.isEmpty(extraNcc)) || ("0".equals(extraNcc)))
                                {
                                	AccountActivity.getCommentNum(this.activity).setVisibility(View.GONE);
                                }
                                else
                                {
                                    if(Integer.parseInt(extraNcc) > 99){
                                    	extraNcc = "99+";
                                    }
                                	AccountActivity.getCommentNum(this.activity).setVisibility(View.VISIBLE);
                                	AccountActivity.getCommentNum(this.activity).setText(extraNcc);
                                }
                        
                        // An empty score is shown as "0" but is still saved as it came.
                        if(!TextUtils.isEmpty(AccountActivity.getScore(this.activity))){
                            AccountActivity.getIntegralText(this.activity).setText(AccountActivity.getScore(this.activity));
                        }else{
                        	AccountActivity.getIntegralText(this.activity).setText("0");
                        }
                        
                        // Every put goes through the same editor, so the single commit on the
                        // balance write stores all these fields together.
                        editor.putString("score", AccountActivity.getScore(this.activity));
                        editor.putString("extra_ncc", user.getExtraNcc());
                        editor.putBoolean("cancelokp", user.isCancelOkp());
                        editor.putString("account_state", user.getAccountState());
                        editor.putBoolean("account_haspaypwd", "1".equals(user.getHasPayPwd()));
                        editor.putString("usermsg", user.getUserMsg());
                        // quickstate is true only for "1"; in every other case it falls back to
                        // isQuickState, which is false.
                        editor.putBoolean("quickstate", "1".equals(user.getQuickState()) ? true : isQuickState);
                        editor.putString("username", user.getUserName());
                        editor.putString("email", user.getEmail());
                        editor.putString("phone", user.getPhone());
                        editor.putString("balance", user.getBalance()).commit();
                        // Sent after the commit, so receivers of this broadcast read the updated
                        // preferences.
                        Intent intent = new Intent("com.wwt.hotel.ncc_broadcast");
                        this.activity.sendBroadcast(intent);
        			}else{
        				AccountActivity.refreshAccount(this.activity);
        			}
        		}else if(responseCode.trim().equals("-1")){
        			// On ret "-1" the login flag is committed as false before the login screen
        			// opens, and new messages are flagged for later.
        			editor.putBoolean(AppConstants.weatherLoginKey, false).commit();
        			Intent intent = new Intent(AccountActivity.getContext(this.activity), LoginRegActivity.class);
        			this.activity.startActivity(intent);
        			AppConstants.hasNewMessages = true;
        		}else{
        			AccountActivity.refreshAccount(this.activity);
        		}
        	}else{
        		Toast.makeText(AccountActivity.getContext(this.activity), R.string.connect_error, Toast.LENGTH_SHORT).show();
    			AccountActivity.refreshAccount(this.activity);
        	}
        }else{
        	Toast.makeText(AccountActivity.getContext(this.activity), R.string.connect_error, Toast.LENGTH_SHORT).show();
        	AccountActivity.refreshAccount(this.activity);
        }
        // Dismissed only if a dialog reference is set, since onPreExecute may have skipped
        // creating one.
        if(AccountActivity.getConfirmDialog(this.activity) != null){
        	AccountActivity.getConfirmDialog(this.activity).dismiss();
        }
        // 0 is View.VISIBLE.
        if(AccountActivity.getProgressBar(this.activity).getVisibility() == 0){
        	AccountActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        }
        // Once set, every later onPreExecute skips the waiting dialog; LogoutTask resets it to
        // false after a successful logout.
        AppConstants.payPending = true;
    }

	@Override
	protected Object doInBackground(Object[] arg0) {
		// Parameters are ignored; fetchAccount needs only the activity.
		return fetchAccount();
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null result casts without error and reaches applyAccount's connection-error branch.
		applyAccount((WoWoUserResponse)result);
	}

	@Override
	protected void onPreExecute() {
		if(!AppConstants.payPending){
			LoadingDialogBuilder waitingDialog = new LoadingDialogBuilder(activity, activity.getString(R.string.alert_waiting));
			AccountActivity.setConfirmDialog(this.activity, waitingDialog.show());
			// Lets a back press on the waiting dialog open the exit prompt instead of closing the
			// dialog.
			AccountActivity.getConfirmDialog(this.activity).setOnKeyListener(new AccountKeyListener(this));
		}
	}
}
