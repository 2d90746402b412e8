package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elreza.blog.sina.ShareActivity;

public class ShareResultHandler extends Handler {
    final ShareActivity activity;

    public ShareResultHandler(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                Toast.makeText(this.activity, "转发成功", Toast.LENGTH_LONG).show();
                this.activity.finish();
                return;
            default:
                Toast.makeText(this.activity, "转发失败", Toast.LENGTH_LONG).show();
        }
    }
}
