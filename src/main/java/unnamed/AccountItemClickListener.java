/*
 * Reacts to a tap on any row of the dropdown list by giving input focus to the activity's password
 * field, whichever row, position or id was chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.LoginRegActivity;

//当下拉列表某项被点击时，焦点移到密码框
public class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final LoginRegActivity activity;

    public AccountItemClickListener(LoginRegActivity loginregactivity) {
	activity = loginregactivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
	LoginRegActivity.getPasswordEdit(activity).requestFocus();
    }
}
