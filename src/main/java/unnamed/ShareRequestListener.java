package unnamed;

import com.elreza.blog.sina.ShareActivity;

public class ShareRequestListener implements WeiboRequestCallback {
    final ShareActivity activity;

    public ShareRequestListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String error) {
        this.activity.runOnUiThread(new ShareSuccessRunnable(this));
    }

    @Override
    public void onResult(ErrorCodeException response) {
        response.printStackTrace();
        this.activity.runOnUiThread(new ShareFailRunnable(this));
    }
}
