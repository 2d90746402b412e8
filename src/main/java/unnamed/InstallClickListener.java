package unnamed;

import android.content.Context;
import android.content.DialogInterface;

class InstallClickListener implements DialogInterface.OnClickListener {
    final AlipayInstaller owner;
    final Context context;

    InstallClickListener(AlipayInstaller paramAlipayInstaller, Context paramContext) {
        this.owner = paramAlipayInstaller;
        this.context = paramContext;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.progressDialog = DialogUtil.showProgress(this.context, null, "正在下载", false, true);
        Thread localThread = new Thread(new DownloadTask(this));
        localThread.start();
    }
}
