/*
 * Handler for the login screen. Message 0 retitles the screen and loads the stored login URL with
 * city and session appended. Message 1 signals the activity's handler with 100002 and starts
 * LoginRunnable on a new thread with the message's data bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elreza.LoginRegActivity;
import com.wwt.hotel.R;

import java.net.URLEncoder;

public class LoginPageHandler extends Handler {
    final LoginRegActivity activity;

    public LoginPageHandler(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        Bundle bundle = paramMessage.getData();
        switch (paramMessage.what) {
            case 0:
                LoginRegActivity.getTitleView(this.activity).setText(this.activity.getResources().getString(R.string.title_login)
                        + LoginRegActivity.getLoginLabel(this.activity));
                String cityName = LoginRegActivity.getPrefs(activity).getString("cityname", "");

                // The city name is URL-encoded with the platform default charset; the session id
                // is appended exactly as stored.
                LoginRegActivity.loadUrl(activity, LoginRegActivity.getLoginUrl(this.activity)
                    + "&city="
                    + URLEncoder.encode(cityName)
                    + "&session="
                    + LoginRegActivity.getPrefs(activity).getString("sessionid", ""));
                break;

            case 1:
                this.activity.handler.sendEmptyMessage(100002);

                new Thread(new LoginRunnable(this, bundle)).start();
                break;

            default:
                break;
        }
    }
}
