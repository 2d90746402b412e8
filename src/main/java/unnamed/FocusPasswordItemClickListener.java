/*
 * Item-click handler that moves input focus to the password field for whichever item was picked,
 * so typing can continue there.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.LoginRegActivity;

public class FocusPasswordItemClickListener implements AdapterView.OnItemClickListener {
    final LoginRegActivity activity;

    public FocusPasswordItemClickListener(LoginRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        LoginRegActivity.getPasswordField(activity).requestFocus();
    }
}
