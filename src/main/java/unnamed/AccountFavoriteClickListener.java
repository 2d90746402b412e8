/*
 * Opens FavoriteActivity from the account screen on tap, passing the string "1" under the from
 * key. Unlike the web-view listeners, it makes no network check first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.FavoriteActivity;
import com.elreza.myaccount.AccountActivity;

public class AccountFavoriteClickListener implements View.OnClickListener {
    public AccountFavoriteClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AccountActivity.getContext(this.activity), FavoriteActivity.class);
        intent.putExtra("from", "1");
        this.activity.startActivity(intent);
    }

    final AccountActivity activity;
}
