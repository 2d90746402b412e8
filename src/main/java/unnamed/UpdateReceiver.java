/*
 * Broadcast receiver held by MoreActivity; every intent it gets, whatever its action or extras,
 * makes the activity refresh its badges through triggerRefreshBadges.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.more.MoreActivity;

public class UpdateReceiver extends BroadcastReceiver
{
  final MoreActivity activity;

  public UpdateReceiver(MoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    MoreActivity.triggerRefreshBadges(this.activity);
  }
}
