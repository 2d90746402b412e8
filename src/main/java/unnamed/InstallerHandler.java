package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class InstallerHandler extends Handler {
    final AlipayInstaller owner;

    InstallerHandler(AlipayInstaller paramAlipayInstaller) {
        this.owner = paramAlipayInstaller;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        try {
            int i = paramMessage.what;
            String filePath;
            switch (i) {
                case 2:
                    this.owner.dismissProgress();
                    filePath = (String) paramMessage.obj;
                    this.owner.showInstallDialog(this.owner.context, filePath);
                    break;
                case 3: //下载完成并开始安装
                    this.owner.dismissProgress();
                    filePath = (String) paramMessage.obj;
                    DialogUtil.log("777", filePath);
                    Intent localIntent = new Intent("android.intent.action.VIEW");
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                    this.owner.context.startActivity(localIntent);
                    break;
                default:
                    break;
            }
            super.handleMessage(paramMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
