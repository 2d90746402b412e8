package unnamed;

import android.widget.Toast;

import com.elreza.blog.sina.ShareActivity;

class ShareSuccessRunnable implements Runnable {
    final ShareRequestListener owner;

    ShareSuccessRunnable(ShareRequestListener shareRequestListener) {
        this.owner = shareRequestListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "转发成功", Toast.LENGTH_LONG).show();
        try {
            ApiClient.getInstance().reportShare(this.owner.activity,
                    ShareActivity.getGoodsId(this.owner.activity), "9996");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.owner.activity.finish();
    }
}
