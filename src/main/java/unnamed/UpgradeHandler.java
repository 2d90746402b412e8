/*
 * Reacts on the main thread to messages from the APK download. Code 11 updates the progress bar
 * and size text. Code 0 opens the package installer on the downloaded file, fills the bar and
 * closes the dialog. Code -1 only closes the dialog. For both 0 and -1, a TabMainActivity context
 * is finished when userToken is "1".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elreza.TabMainActivity;

import java.io.File;

class UpgradeHandler extends Handler {
    
    UpgradeHandler(final ApkUpdater apkupdater) {
        updater = apkupdater;
    }

    @Override
    public void handleMessage(final Message msg){

        switch (msg.what) {

        case 0: {

            String path = "";

            // The APK path is the external storage root when it is mounted, and otherwise the
            // app's private files directory.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                path = Environment.getExternalStorageDirectory().getPath();
            } else {
                path = updater.context.getFilesDir().getAbsolutePath();
            }

            final Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction("android.intent.action.VIEW");
            i.setDataAndType(Uri.fromFile(new File(path + File.separator + "55hotel.apk")), "application/vnd.android.package-archive");
            updater.context.startActivity(i);

            updater.progressBar.setProgress(100);

            if (updater.dialog != null) {
                updater.dialog.dismiss();
            }

            // context must be an Activity here, since it is cast before the instanceof test.
            if (((Activity)updater.context) instanceof TabMainActivity
                    && !TextUtils.isEmpty(updater.userToken) && "1".equals(updater.userToken)) {
                ((Activity)updater.context).finish();
            }

            break;
        }

        case 11:

            final int progress = msg.getData().getInt("progress");
            final int currSize = msg.getData().getInt("currSize");
            final int totalSize = msg.getData().getInt("totalSize");

            updater.progressBar.setProgress(progress);
            // Sizes are shown as sent, with a k suffix: currSize 512 and totalSize 2048 display as
            // 512k and 2048k.
            updater.dialog.setSizeText(currSize + "k", totalSize + "k");

            break;

        case -1: {

            if (updater.dialog != null) {
                updater.dialog.dismiss();
            }

            if (((Activity)updater.context) instanceof TabMainActivity
                    && !TextUtils.isEmpty(updater.userToken) && "1".equals(updater.userToken)) {
                ((Activity)updater.context).finish();
            }

            break;
        }

        default:
            break;
        }
    }

    final ApkUpdater updater;
}
