/*
 * Item-click handler for the union login list. It hides the keyboard, takes the picked UnionLogin,
 * stores its name and URL on the activity and retitles the screen. It then either hands over to
 * startTokenLogin or loads the URL with city and session added.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.elreza.LoginRegActivity;
import com.elreza.entity.UnionLogin;
import com.wwt.hotel.R;

import java.net.URLEncoder;
import java.util.List;

public class UnionLoginItemClickListener implements AdapterView.OnItemClickListener {
    final LoginRegActivity activity;
    final List items;

    public UnionLoginItemClickListener(LoginRegActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        InputMethodManager imm = LoginRegActivity.getInputMethodManager(this.activity);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // position is used as a direct index into items, with no header offset.
        UnionLogin entity = (UnionLogin) this.items.get(position);
        String loginUrl = entity.getUrl();
        LoginRegActivity.setLoginName(activity, entity.getName());
        LoginRegActivity.getTitleView(activity).setText(this.activity.getResources().getString(R.string.title_login) + entity.getName());
        // The URL is stored before city and session are added, so LoginPageHandler can append them
        // itself without doubling them.
        LoginRegActivity.setLoginUrl(activity, loginUrl);
        if (LoginRegActivity.startTokenLogin(activity, entity.getName())) {
            return;
        }
        String cityName = LoginRegActivity.getPrefs(activity).getString("cityname", "");
        loginUrl = loginUrl + "&city=" + URLEncoder.encode(cityName) + "&session=" + LoginRegActivity.getPrefs(activity).getString("sessionid", "");

        LoginRegActivity.loadUrl(activity, loginUrl);
    }
}
