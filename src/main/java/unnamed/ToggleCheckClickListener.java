/*
 * Toggles the activity's checked flag on click: the value is inverted through setChecked before
 * updateCheckBox refreshes the box to match.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class ToggleCheckClickListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ToggleCheckClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
	LoginRegActivity.setChecked(activity, !LoginRegActivity.isChecked(activity));
	LoginRegActivity.updateCheckBox(activity);
    }
}
