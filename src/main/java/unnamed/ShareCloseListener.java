package unnamed;

import android.view.View;

import com.elreza.blog.sina.ShareActivity;

public class ShareCloseListener implements View.OnClickListener {
    final ShareActivity activity;

    public ShareCloseListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
