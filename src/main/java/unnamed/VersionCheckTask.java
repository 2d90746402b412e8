package unnamed;

import android.os.Message;

class VersionCheckTask implements Runnable {
    final AlipayChecker owner;
    final String version;

    VersionCheckTask(AlipayChecker paramAlipayChecker, String paramString) {
        this.owner = paramAlipayChecker;
        this.version = paramString;
    }

    @Override
    public void run() {
        String url = this.owner.checkVersion("2.5.2");
        if (url != null)
            this.owner.downloadFile(this.owner.context, url, this.version);
        Message localMessage = new Message();
        localMessage.what = 2;
        localMessage.obj = this.version;
        this.owner.handler.sendMessage(localMessage);
    }
}
