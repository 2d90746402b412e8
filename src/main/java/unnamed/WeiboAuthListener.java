package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.elreza.blog.sina.ShareActivity;

public class WeiboAuthListener implements ResultCallback {
    final ShareActivity activity;

    public WeiboAuthListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Toast.makeText(this.activity.getApplicationContext(), "取消认证", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestore(Bundle bundle) {
        String accessToken = bundle.getString("access_token");
        String expires_in = bundle.getString("expires_in");
        String uid = bundle.getString("uid");
        ShareActivity.getPrefs(this.activity).edit().putString("uid", uid)
                .commit();
        ShareActivity.setSinaSession(this.activity, new ExpiringToken(
                accessToken, expires_in));
        Object localObject;
        if (ShareActivity.getSinaSession(this.activity).isValid()) {
            try {
                localObject = Class.forName("r");
            } catch (ClassNotFoundException localClassNotFoundException) {
                Log.i("sinasdk", "com.weibo.sdk.android.api.WeiboAPI not found");

            }
            this.activity.weiboApi = new StatusUploadRequest(
                    ShareActivity.getSinaSession(this.activity));
            ShareActivity.setSinaLoggedIn(this.activity, true);
            SessionPrefs.save(this.activity,
                    ShareActivity.getSinaSession(this.activity));
            localObject = Toast.makeText(this.activity, "认证成功", Toast.LENGTH_SHORT);
            ((Toast) localObject).show();
        }
    }

    @Override
    public void onItemPicked(ApiException errCode) {
        Toast.makeText(this.activity.getApplicationContext(), "认证出错", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemPicked(ErrorCodeException errCode) {
        Toast.makeText(this.activity.getApplicationContext(), "认证出错", Toast.LENGTH_LONG).show();
    }
}
