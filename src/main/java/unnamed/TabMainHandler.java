/*
 * Main-thread dispatcher for TabMainActivity that turns message codes from worker threads into UI.
 * Code 9 handles a city-change prompt after a location fix, 8 shows the waiting dialog, and 0
 * sends post-login broadcasts and starts follow-up fetches. Codes 1 and 2 show the optional and
 * forced update dialogs, and -2, -1 and 6 handle errors. The dialog listeners and runnables it
 * creates hold this handler so they can reach the activity. CityLoginRunnable posts 8 and then 0
 * or -2, so the 0 and -2 branches close the waiting dialog that 8 opened.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.elreza.TabMainActivity;
import com.elreza.utils.Utils;
import com.wwt.hotel.R;

public class TabMainHandler extends Handler {
    final TabMainActivity activity;
    
    public TabMainHandler(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        if (msg.what == 9) {
            // oldName keeps the saved city before the activity's city is overwritten with the
            // located one from loccityname.
            String oldName = TabMainActivity.getPrefs(activity).getString("cityname", "");
            TabMainActivity.setCityName(activity, TabMainActivity.getPrefs(activity).getString("loccityname", ""));
            
            // The prompt appears only when both names are non-empty and differ. A saved city A
            // with a located city B shows it, while an empty saved name, or a located A, shows
            // nothing. The activity's city becomes the located one in every case, Cancel restores
            // oldName, and Switch logs in with the new city.
            if (!"".equals(TabMainActivity.getCityName(activity)) && !"".equals(oldName) && !oldName.equals(TabMainActivity.getCityName(activity))) {
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setContentText("定位到您可能在：" + TabMainActivity.getCityName(activity));
                dialog.setOkButtonText("切换城市", new CitySwitchClickListener(this, dialog));
                dialog.setCancelButtonText("取消", new CityConfirmClickListener(this, oldName, dialog));
                dialog.show();
            }
        } else if (msg.what == 8) {
            TabMainActivity.setWaitingDialog(activity, TabMainActivity.getLoadingDialogBuilder(activity).show());
        } else if (msg.what == 0) {
            TabMainActivity.getLoginResponse(activity).getMu();
            
            // Config, and user info when weatherLoginKey is set, are fetched on separate threads
            // only for ret "0". Neither fetch reports back to this handler.
            if ("0".equals(TabMainActivity.getLoginResponse(activity).getRet())) {
                new Thread(new ConfigFetchRunnable(this)).start();
                
                if (TabMainActivity.getPrefs(activity).getBoolean(AppConstants.weatherLoginKey, false)) {
                    new Thread(new UserInfoFetchRunnable(this)).start();
                }
            }
            
            if (TabMainActivity.getLoginResponse(activity).isLoggedIn()) {
                Intent categoryIntent = new Intent("com.wwt.hotel.categorychanged");
                activity.sendBroadcast(categoryIntent);
            }
            
            Intent loginIntent = new Intent("com.wwt.hotel.loginfinished");
            activity.sendBroadcast(loginIntent);
            
            Intent goodsIntent = new Intent("com.wwt.hotel.10003");
            // locchange marks a reload that follows a city switch rather than a normal login.
            if (TabMainActivity.isLoginInProgress(activity)) {
                goodsIntent.putExtra("locchange", true);
            }
            
            // After a city switch, the new city is saved as cityname and the in-progress flag is
            // cleared. The extra was already put on the intent, so the broadcast still carries
            // locchange.
            if (TabMainActivity.getCityName(activity) != null && !"".equals(TabMainActivity.getCityName(activity)) && TabMainActivity.isLoginInProgress(activity)) {
                TabMainActivity.getPrefs(activity).edit().putString("cityname", TabMainActivity.getCityName(activity)).commit();
                TabMainActivity.setLoginInProgress(activity, false);
            }
            
            activity.sendBroadcast(goodsIntent);
            
            if (TabMainActivity.getWaitingDialog(activity) != null) {
                TabMainActivity.getWaitingDialog(activity).dismiss();
            }
        } else if (1 == msg.what) {
            // Once the locationReceived flag is set, a later message 1 shows no second update
            // dialog.
            if (!TabMainActivity.isLocationReceived(activity)) {
                TabMainActivity.setLocationReceived(activity, true);
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitle(R.string.title_hasnew);
                dialog.setContentTextWithGravity(TabMainActivity.getLoginResponse(activity).getUpgradePrompt(), Gravity.LEFT | Gravity.CENTER_VERTICAL);
                dialog.setOkButtonRes(R.string.bt_download, new UpdateDownloadClickListener(this, dialog));
                dialog.setCancelButtonRes(R.string.bt_cancle, new DialogDismissClickListener(this, dialog));
                dialog.show();
            }
        } else if (2 == msg.what) {
            // The forced update dialog offers only the download button, and its back key exits the
            // process.
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitle(R.string.title_hasnew);
            dialog.setContentTextWithGravity(TabMainActivity.getLoginResponse(activity).getUpgradePrompt(), Gravity.LEFT | Gravity.CENTER_VERTICAL);
            dialog.setOkButtonRes(R.string.bt_download, new ForceUpdateClickListener(this, dialog));
            dialog.setOnKeyListener(new ExitOnBackKeyListener(this));
            dialog.show();
        } else {
            switch (msg.what) {
            case -2:
                if (TabMainActivity.getWaitingDialog(activity) != null) {
                    TabMainActivity.getWaitingDialog(activity).dismiss();
                }
                break;
            case -1:
                // -1 also shows a network error message, while -2 only closes the waiting dialog.
                // Any other code is ignored.
                if (TabMainActivity.getWaitingDialog(activity) != null) {
                    TabMainActivity.getWaitingDialog(activity).dismiss();
                }
                Utils.getInstance().showMessage(activity, R.string.alert_neterror);
                break;
            case 6:
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitle(R.string.alert_dataerror);
                dialog.setOkButtonRes(R.string.bt_confirm, new ErrorDialogDismissListener(this, dialog));
                dialog.show();
                break;
            }
        }
    }
}
