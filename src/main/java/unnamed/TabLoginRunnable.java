package unnamed;

import com.elreza.TabMainActivity;

/**
 * First-run login of the tab shell: logs in with the stored city name, then posts 0 on ret "0"
 * and -2 on any other ret.
 */
public class TabLoginRunnable implements Runnable {
	final TabMainActivity activity;

	public TabLoginRunnable(TabMainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			TabMainActivity.setLoginResponse(activity, ApiClient.getInstance().login(activity,
					TabMainActivity.getPrefs(activity).getString("cityname", ""), true));
			if (TabMainActivity.getLoginResponse(activity) != null) {
				if ("0".equals(TabMainActivity.getLoginResponse(activity).getRet())) {
					activity.handler.sendEmptyMessage(0);
				} else {
					activity.handler.sendEmptyMessage(-2);
				}
			} else {
				activity.handler.sendEmptyMessage(-2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(-2);
		}
	}
}
