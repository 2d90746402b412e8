package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.TabMainActivity;
import com.elreza.response.LoginResponse;
import com.wwt.hotel.R;

/**
 * com.wwt.hotel.10003: "login" {mu, newverurl, prompt} offers the upgrade (2 forced when mu is
 * "1", else 1 optional); "index" checks that tab's radio button.
 */
public class LoginReceiver extends BroadcastReceiver {
    final TabMainActivity activity;
    
    public LoginReceiver(TabMainActivity activity) {
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent) {
        String[] login = intent.getStringArrayExtra("login");
        if (login != null) {
            LoginResponse response = new LoginResponse();
            response.setMu(login[0]);
            response.setDownload(login[1]);
            response.setUpgradePrompt(login[2]);
            TabMainActivity.setLoginResponse(activity, response);
            activity.handler.sendEmptyMessage("1".equals(login[0]) ? 2 : 1);
        }
        int index = intent.getIntExtra("index", -1);
        int[] radios = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3 };
        if (index >= 0 && index < radios.length) {
            TabMainActivity.getTabRadioGroup(activity).check(radios[index]);
        }
    }
}
