package unnamed;

import android.os.Handler;
import android.os.Message;

import com.elreza.blog.sina.ShareActivity;

public class ShareNameHandler extends Handler {
    final ShareActivity activity;

    public ShareNameHandler(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                String nickName = ShareActivity.getPrefs(
                        this.activity).getString("sina_name", "");
                ShareActivity.getSinaNameText(this.activity).setText(nickName);
        }
    }
}
