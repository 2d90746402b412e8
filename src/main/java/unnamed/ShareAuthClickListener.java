package unnamed;

import android.view.View;

import com.elreza.blog.sina.ShareActivity;

public class ShareAuthClickListener implements View.OnClickListener {
    final ShareActivity activity;

    public ShareAuthClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.loginQzoneFor(this.activity);
    }
}
