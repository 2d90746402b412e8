/*
 * Runs on the UI thread for LegacyLoginRunnable and loads the response's doUrl with the stored
 * session id appended as a query parameter.
 */
package unnamed;

import com.elreza.LoginRegActivity;

class RedirectRunnable implements Runnable {
    final LegacyLoginRunnable parent;

    RedirectRunnable(LegacyLoginRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        LoginRegActivity.loadUrl(this.parent.activity,
                LoginRegActivity.getResponse(parent.activity).getDoUrl()
            + "?wowosid=" + LoginRegActivity.getPrefs(this.parent.activity).getString("sessionid", ""));
    }
}
