/*
 * On click, empties the login account field and hides that field's clear button, so the button is
 * not left showing over an empty field.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;

public class ClearPasswordClickListener implements View.OnClickListener {

    final LoginRegActivity activity;

    public ClearPasswordClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onClick(View v) {
        LoginRegActivity.getLoginAccountEdit(activity).setText("");
	LoginRegActivity.getLoginAccountClearButton(activity).setVisibility(View.INVISIBLE);
    }

}
