/*
 * Asks ApiClient for a newer version off the UI thread after a one-second pause, then posts the
 * result to MoreActivity's handler with what 3001 and the extra updates_response.
 */
package unnamed;

import android.os.Message;

import com.elreza.more.MoreActivity;
import com.elreza.response.NewVersionResponse;

public class VersionCheckThread extends Thread
{
  final MoreActivity activity;

  public VersionCheckThread(MoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    msg.what = 3001;
    NewVersionResponse updatesResponse = null;
    try {
      Thread.sleep(1000L);
      updatesResponse = ApiClient.getInstance().checkNewVersion(MoreActivity.getActivityContext(this.activity));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // After any exception the response stays null and is still sent, so the handler receives a
    // null parcelable.
    msg.getData().putParcelable("updates_response", updatesResponse);
    MoreActivity.getHandler(this.activity).sendMessage(msg);
  }
}
