/*
 * Deletes the app's own folder under Android/data on external storage on a background thread, then
 * posts a message with what 3002 to MoreActivity's handler. The owning DialogClearCacheListener
 * supplies the activity, whose package name picks the folder.
 */
package unnamed;

import android.os.Message;

import com.elreza.more.MoreActivity;

import java.io.File;

class CacheClearThread extends Thread
{
  final DialogClearCacheListener owner;

  CacheClearThread(DialogClearCacheListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void run() {
    Message msg = new Message();
    msg.what = 3002;
    try {
      StringBuffer buff = FileStorage.getInstance().getExternalRoot().append(File.separator);
      String pkgName = this.owner.activity.getPackageName();
      pkgName = buff.append("Android").append(File.separator).append("data").append(File.separator).append(pkgName).toString();
      File dir = new File(pkgName);
      FileStorage.getInstance().deleteRecursive(dir);
      Thread.sleep(2000L);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Exceptions in the delete are only logged, so the handler still gets 3002 after a failed
    // delete.
    MoreActivity.getHandler(this.owner.activity).sendMessage(msg);
  }
}
