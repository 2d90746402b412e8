/*
 * Watches the username field to keep its clear button in step with the text and to feed the
 * field's drop-down with e-mail completions. afterTextChanged first toggles the clear button.
 * Then, unless the activity reports input as blocked, it builds a fresh AutoCompleteAdapter from
 * the typed text and the activity's emailSuffixes, stores it on the activity and attaches it to
 * the username field. onTextChanged runs before it for each edit and sets the activity's drop-down
 * flag from whether existing characters were replaced.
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

public class EmailSuggestTextWatcher implements TextWatcher {
    final LoginRegActivity activity;

    public EmailSuggestTextWatcher(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();

        if (!TextUtils.isEmpty(text)) {
            // The clear button only moves between INVISIBLE and VISIBLE; if it is GONE it stays
            // GONE.
            if (LoginRegActivity.getUsernameClear(this.activity).getVisibility() == View.INVISIBLE) {
                LoginRegActivity.getUsernameClear(this.activity).setVisibility(View.VISIBLE);
            }
        } else if (LoginRegActivity.getUsernameClear(this.activity).getVisibility() == View.VISIBLE) {
            LoginRegActivity.getUsernameClear(this.activity).setVisibility(View.INVISIBLE);
        }

        // While blocked, suggestions are left untouched, but the clear-button update above has
        // already run.
        if (LoginRegActivity.isInputBlocked(this.activity)) {
            return;
        } else {
            if (text.length() > 0) {
                // a trailing '@' offers the common mail domains
                if (text.charAt(text.length() - 1) == '@') {
                    String[] emails = {text + "163.com", text + "qq.com",
                            text + "126.com", text + "gmail.com",
                            text + "sina.com", text + "sohu.com",
                            text + "hotmail.com", text + "yahoo.com"};

                    LoginRegActivity.setAutoCompleteAdapter(this.activity,new AutoCompleteAdapter(this.activity, R.layout.autocomplete_layout,
                            Arrays.asList(emails)));

                    LoginRegActivity.getUsernameField(this.activity).setAdapter(LoginRegActivity.getAutoCompleteAdapter(this.activity));
                }
                // Text without any '@' gets an empty adapter, which clears earlier suggestions.
                if (!text.contains("@")) {
                    LoginRegActivity.setAutoCompleteAdapter(this.activity,new AutoCompleteAdapter(this.activity, R.layout.autocomplete_layout,
                            Arrays.asList(new String[0])));
                    LoginRegActivity.getUsernameField(this.activity)
                        .setAdapter(LoginRegActivity.getAutoCompleteAdapter(this.activity));
                }

                if (text != null) {
                    LoginRegActivity.setEmailList(this.activity, new ArrayList());
                    if (text.contains("@")) {
                        // filter the known domains by what follows the '@'
                        String[] result = text.split("@");
                        int size = result.length;
                        // split drops trailing empty strings, so "bob@" gives one part and falls
                        // to the else branch. "bob@gm" gives two parts and keeps each suffix
                        // containing "gm", prefixed with "bob". A third part, as in "a@b@c", is
                        // ignored.
                        if (size > 1) {
                            for (String str : Arrays
                                    .asList(LoginRegActivity.emailSuffixes)) {
                                if (str.contains(result[1])) {
                                    LoginRegActivity.getEmailList(this.activity).add(
                                            result[0] + str);
                                }

                            }

                            LoginRegActivity.setAutoCompleteAdapter(this.activity,new AutoCompleteAdapter(this.activity,
                                    R.layout.autocomplete_layout,
                                    LoginRegActivity.getEmailList(this.activity)));

                            LoginRegActivity.getUsernameField(this.activity)
                                    .setAdapter(LoginRegActivity.getAutoCompleteAdapter(this.activity));
                        } else
                            LoginRegActivity.setEmailList(this.activity, Arrays
                                    .asList(LoginRegActivity.emailSuffixes));
                    }
                }
                // Pauses the calling thread for 50 ms before telling the current adapter that its
                // data changed.
                SystemClock.sleep(50);
                LoginRegActivity.getAutoCompleteAdapter(this.activity).notifyDataSetChanged();

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // A before count above 0 means the edit replaced or deleted existing characters.
        if (before > 0)
            LoginRegActivity.setDropdownVisible(this.activity,true);
        else {
            LoginRegActivity.setDropdownVisible(this.activity,false);
        }
    }
}
