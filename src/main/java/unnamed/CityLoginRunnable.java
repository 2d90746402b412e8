/*
 * Logs in for the newly located city on a worker thread and reports progress and outcome to
 * TabMainActivity's handler by message code. It first posts 8 so the handler shows a waiting
 * dialog, and it always ends by posting 0 or -2, which lets the handler close that dialog. The
 * stored login response is cleared before the call, so a failed login leaves null rather than the
 * previous city's response.
 */
package unnamed;

import com.elreza.TabMainActivity;
import com.elreza.response.LoginResponse;

class CityLoginRunnable implements Runnable {
    final CitySwitchClickListener listener;
    
    CityLoginRunnable(CitySwitchClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        try {
            listener.handler.activity.handler.sendEmptyMessage(8);
            TabMainActivity.setLoginResponse(listener.handler.activity, (LoginResponse) null);
            // The city used here is the located one, which TabMainHandler put on the activity
            // before showing the switch dialog.
            TabMainActivity.setLoginResponse(listener.handler.activity, ApiClient.getInstance().login(listener.handler.activity, TabMainActivity.getCityName(listener.handler.activity), true));
            
            // Ret "0" posts 0 and any other ret posts -2. A null response posts -2, and
            // exceptions are printed and post -2.
            if (TabMainActivity.getLoginResponse(listener.handler.activity) != null) {
                if ("0".equals(TabMainActivity.getLoginResponse(listener.handler.activity).getRet())) {
                    listener.handler.activity.handler.sendEmptyMessage(0);
                } else {
                    listener.handler.activity.handler.sendEmptyMessage(-2);
                }
            } else {
                listener.handler.activity.handler.sendEmptyMessage(-2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.handler.activity.handler.sendEmptyMessage(-2);
        }
    }
}
