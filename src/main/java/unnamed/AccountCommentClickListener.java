/*
 * Opens UserCommentActivity on tap and forwards the account activity's extra message under the ncc
 * key. No network check is made, and the listener holds only the owning activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.comment.UserCommentActivity;
import com.elreza.myaccount.AccountActivity;

public class AccountCommentClickListener implements View.OnClickListener {
    public AccountCommentClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AccountActivity.getContext(this.activity), UserCommentActivity.class);
        intent.putExtra("ncc", AccountActivity.getExtraMessage(this.activity));
        this.activity.startActivity(intent);
    }

    final AccountActivity activity;
}
