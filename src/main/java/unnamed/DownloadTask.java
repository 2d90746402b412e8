package unnamed;

import android.os.Message;

import java.io.File;

class DownloadTask implements Runnable {
    final InstallClickListener owner;

    DownloadTask(InstallClickListener paramInstallClickListener) {
        this.owner = paramInstallClickListener;
    }

    @Override
    public void run() {
        boolean exists = new File(this.owner.owner.apkPath).exists();
        if (!exists)
            this.owner.owner.payHelper.downloadFile(this.owner.context,
                    AlipayConstants.APK_DOWNLOAD_URL,
                    this.owner.owner.apkPath);
        Message localMessage = new Message();
        localMessage.what = 3;
        localMessage.obj = this.owner.owner.apkPath;
        this.owner.owner.handler.sendMessage(localMessage);
    }
}
