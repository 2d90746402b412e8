/*
 * Confirm handler for the exit dialog: it applies the shortcut checkbox choice, saves buffered
 * page views and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.elreza.utils.WoContext;

final class ExitConfirmListener implements View.OnClickListener {
    final CheckBox checkBox;
    final boolean firstRun;
    final Activity activity;
    final SharedPreferences prefs;
    final MessageDialog dialog;

    ExitConfirmListener(CheckBox checkBox, boolean firstRun, Activity activity,
                        SharedPreferences prefs, MessageDialog dialog) {
        this.checkBox = checkBox;
        this.firstRun = firstRun;
        this.activity = activity;
        this.prefs = prefs;
        this.dialog = dialog;
    }

    /**
     * If the box is checked and shortcutfirst is still false, a shortcut is installed and
     * shortcutfirst is set, which hides the box in later dialogs. If it is unchecked,
     * shortcut_is_checked is stored as false, so the box starts unchecked next time. The flush
     * must come before killProcess, or the in-memory log would be lost.
     */
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            if (!firstRun) {
                AppUtils.addShortcut(activity);
                prefs.edit().putBoolean("shortcutfirst", true).commit();
            }
        } else {
            prefs.edit().putBoolean("shortcut_is_checked", false).commit();
        }

        WoContext app = (WoContext) (activity.getApplication());
        AppUtils.flushPageViews(app, prefs);

        dialog.dismiss();
        WoContext.getInstance().setInited(false);
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
