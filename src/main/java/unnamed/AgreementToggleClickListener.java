/*
 * Click handler that flips the activity's reg-checked flag, then calls refreshChecked so the shown
 * state catches up with the new value.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class AgreementToggleClickListener implements View.OnClickListener {
    final LoginRegActivity activity;

    public AgreementToggleClickListener(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginRegActivity.setRegChecked(this.activity,!LoginRegActivity.isRegChecked(this.activity));
        LoginRegActivity.refreshChecked(this.activity);
    }
}
