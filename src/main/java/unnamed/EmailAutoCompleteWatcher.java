/*
 * Drives email autocompletion for the registration email field. onTextChanged runs before
 * afterTextChanged and stores whether the edit replaced characters in the activity's deleting
 * flag. afterTextChanged first syncs the email clear button with the text, then, unless deleting,
 * rebuilds the suggestion adapter. A trailing '@' offers the text plus each of eight fixed
 * domains, text with no '@' gets an empty list, and text after the '@' is matched against the
 * activity's emailSuffixes.
 */
package unnamed;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elreza.LoginRegActivity;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.Arrays;

//当输入内容变化时，让AutoCompleteTextView根据一定规则弹出下拉列表项
public class EmailAutoCompleteWatcher implements TextWatcher {

    final LoginRegActivity activity;

    public EmailAutoCompleteWatcher(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
	final String content = s.toString();
	if (!TextUtils.isEmpty(content)) {
	    if (LoginRegActivity.getEmailClearButton(activity).getVisibility() == View.INVISIBLE) {
		LoginRegActivity.getEmailClearButton(activity).setVisibility(View.VISIBLE);
	    }	   
	} else {
	    if (LoginRegActivity.getEmailClearButton(activity).getVisibility() == View.VISIBLE) {
		LoginRegActivity.getEmailClearButton(activity).setVisibility(View.INVISIBLE);
	    }
	}
	// Returning here stops the suggestions from being rebuilt while the user backspaces; the clear
	// button above has already been updated.
	if(LoginRegActivity.isDeleting(activity)){
	    return;
	}
	if (content.length() > 0) {
	    final char last = content.charAt(content.length() - 1);
	    if (last == '@') {
		final String[] addresses = {content + "163.com", content + "qq.com", content + "126.com", content + "gmail.com", content + "sina.com", content + "sohu.com", content + "hotmail.com", content + "yahoo.com"};
		LoginRegActivity.setEmailAdapter(activity, new AutoCompleteAdapter(activity, R.layout.autocomplete_layout, Arrays.asList(addresses)));
		LoginRegActivity.getEmailEdit(activity).setAdapter(LoginRegActivity.getEmailAdapter(activity));
	    }
	    // Text without an '@' gets an empty adapter, so no earlier suggestions stay in the
	    // dropdown.
	    if (!content.contains("@")) {
		String[] addresses = new String[]{};
		LoginRegActivity.setEmailAdapter(activity, new AutoCompleteAdapter(activity, R.layout.autocomplete_layout, Arrays.asList(addresses)));
		LoginRegActivity.getEmailEdit(activity).setAdapter(LoginRegActivity.getEmailAdapter(activity));
	    }
	    //每当AutoCompleteTextView输入内容变化时，更新AutoCompleteAdapter中的内容
	    if (!TextUtils.isEmpty(content)) {
		// The suggestion list is replaced on every pass and is only filled when text follows the
		// '@'.
		LoginRegActivity.setEmailSuggestions(activity, new ArrayList());
		final int index = content.indexOf("@");
		if (index != -1) {
		    // For "ab@q", split gives ["ab", "q"], and each suffix containing "q" is appended
		    // directly to "ab". Only the second part is used if the text has more than one '@'.
		    String[] emails = content.split("@");

		    if (emails.length > 1) {
			for (String host : Arrays.asList(LoginRegActivity.emailSuffixes)) {
			    if (host.contains(emails[1])) {
				LoginRegActivity.getEmailSuggestions(activity).add(emails[0] + host);
			    }
			}
			//noinspection unchecked
			LoginRegActivity.setEmailAdapter(activity, new AutoCompleteAdapter(activity, R.layout.autocomplete_layout, LoginRegActivity.getEmailSuggestions(activity)));
			LoginRegActivity.getEmailEdit(activity).setAdapter(LoginRegActivity.getEmailAdapter(activity));
		    } else {
			// Reached for "ab@", because split drops the trailing empty string and leaves one
			// part. The adapter is not replaced here, so the fixed-domain adapter built above
			// stays in use.
			LoginRegActivity.setEmailSuggestions(activity, Arrays.asList(LoginRegActivity.emailSuffixes));
		    }
		}
	    }
	    // This blocks the calling thread for 50 ms before the adapter is told its data changed.
	    SystemClock.sleep(50);
	    LoginRegActivity.getEmailAdapter(activity).notifyDataSetChanged();
	}
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
	// Any edit that replaces characters counts as deleting, including a selection overwritten by
	// typing.
	if (before > 0) {
	    LoginRegActivity.setDeleting(activity, true);
	} else {
	    LoginRegActivity.setDeleting(activity, false);
	}
    }
}
