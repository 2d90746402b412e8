package unnamed;

import android.widget.Toast;

class ShareFailRunnable implements Runnable {
    final ShareRequestListener owner;

    ShareFailRunnable(ShareRequestListener shareRequestListener) {
        this.owner = shareRequestListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "转发失败", Toast.LENGTH_LONG).show();
    }
}
