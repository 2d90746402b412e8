package unnamed;

import android.view.View;

import com.elreza.blog.sina.ShareActivity;

public class ShareSendClickListener implements View.OnClickListener {
    final ShareActivity activity;

    public ShareSendClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.initSinaAuth(this.activity);
    }
}
