/*
 * Keeps the activity's clear button in step with a text field. After every change, non-empty text
 * shows the button and empty text hides it; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elreza.LoginRegActivity;

public class ClearButtonTextWatcher implements TextWatcher {

    final LoginRegActivity activity;

    public ClearButtonTextWatcher(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
	if (!TextUtils.isEmpty(s.toString())) {
	    if (LoginRegActivity.getClearButton(activity).getVisibility() == View.INVISIBLE)
		LoginRegActivity.getClearButton(activity).setVisibility(View.VISIBLE);
	} else {
	    if (LoginRegActivity.getClearButton(activity).getVisibility() == View.VISIBLE)
		LoginRegActivity.getClearButton(activity).setVisibility(View.INVISIBLE);
	}
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
