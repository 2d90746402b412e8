/*
 * Watches the email field on the find-password screen, toggling its clear button and rebuilding
 * autocomplete suggestions. For each edit onTextChanged runs before afterTextChanged and sets a
 * lock whenever characters were removed, so deletions leave the suggestions alone.
 * afterTextChanged builds a new AutoCompleteAdapter, stores it in the activity through
 * setSuggestionAdapter and reads it back to attach it to the field.
 */
package unnamed;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.elreza.FindPWDActivity;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EmailTextWatcher implements TextWatcher{

	final ImageView clearButton;
	final AutoCompleteTextView inputView;
	final FindPWDActivity activity;
	public EmailTextWatcher(FindPWDActivity activity, ImageView clearButton, AutoCompleteTextView inputView){
		this.activity = activity;
		this.clearButton = clearButton;
		this.inputView = inputView;
	}
	@Override
	public void afterTextChanged(Editable s) {
		String value = s.toString();
		if (!TextUtils.isEmpty(value)) {
			if (clearButton.getVisibility() == View.INVISIBLE) {
				clearButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (clearButton.getVisibility() == View.VISIBLE) {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}

		if (!FindPWDActivity.isSuggestionLocked(activity)) {
			if (value.length() > 0) {
				if (value.charAt(value.length() - 1) == '@') {
					String[] mailValues = new String[] { value + "163.com",
							value + "qq.com", value + "126.com",
							value + "gmail.com", value + "sina.com",
							value + "sohu.com", value + "hotmail.com",
							value + "yahoo.com", };
					FindPWDActivity.setSuggestionAdapter(activity, new AutoCompleteAdapter(
							activity, R.layout.autocomplete_layout,
							Arrays.asList(mailValues)));
					inputView.setAdapter(FindPWDActivity.getSuggestionAdapter(activity));
				}
				// Text with no '@' gets an empty adapter, so no suggestions appear.
				if (!value.contains("@")) {
					FindPWDActivity.setSuggestionAdapter(activity, new AutoCompleteAdapter(
							activity, R.layout.autocomplete_layout,
							Arrays.asList(new String[] {})));
					inputView.setAdapter(FindPWDActivity.getSuggestionAdapter(activity));
				}
				if (value != null) {
					FindPWDActivity.setMatchedEmails(activity, new ArrayList<String>());
					// After '@', the text that follows filters emailSuffixes by substring:
					// 'abc@gm' keeps each suffix containing 'gm' and suggests 'abc' joined to it.
					if (value.contains("@")) {
						String[] splitArr = value.split("@");
						if (splitArr.length > 1) {
							for (String server : Arrays
									.asList(FindPWDActivity.emailSuffixes)) {
								if (server.contains(splitArr[1])) {
									FindPWDActivity.getMatchedEmails(activity).add(
											splitArr[0] + server);
								}
							}
							FindPWDActivity.setSuggestionAdapter(activity, new AutoCompleteAdapter(
									activity, R.layout.autocomplete_layout,
									FindPWDActivity.getMatchedEmails(activity)));
							inputView.setAdapter(FindPWDActivity.getSuggestionAdapter(activity));
						} else {
							FindPWDActivity.setMatchedEmails(activity, Arrays
									.asList(FindPWDActivity.emailSuffixes));
						}
					}
				}
				SystemClock.sleep(50);
				FindPWDActivity.getSuggestionAdapter(activity).notifyDataSetChanged();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A positive before means characters were replaced or deleted; the lock then stops
		// afterTextChanged from rebuilding suggestions for that edit.
		if (before > 0) {
			FindPWDActivity.setSuggestionLocked(activity, true);
		} else {
			FindPWDActivity.setSuggestionLocked(activity, false);
		}
		
	}

}
