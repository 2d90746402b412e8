/*
 * Flips the activity's checked flag on each click and then redraws the check box from it, so the
 * stored flag leads and the view follows.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class ToggleCheckBoxClickListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ToggleCheckBoxClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	LoginRegActivity.setChecked(activity, !LoginRegActivity.isChecked(activity));
	LoginRegActivity.updateCheckBox(activity);
    }
}
