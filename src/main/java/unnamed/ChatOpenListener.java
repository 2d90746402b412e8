/*
 * Opens MessageActivity from the More screen with the extra "from" set to "my", then clears the
 * "hasnewmsg" preference so the new-message flag is off once the user has gone to messages.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.MessageActivity;
import com.elreza.more.MoreActivity;

public class ChatOpenListener
  implements View.OnClickListener
{
  final MoreActivity activity;

  public ChatOpenListener(MoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent2 = new Intent(MoreActivity.getActivityContext(this.activity), MessageActivity.class);
    intent2.putExtra("from", "my");
    // It reuses an existing MessageActivity and closes
    // activities above it.
    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.activity.startActivity(intent2);
    MoreActivity.getPrefs(this.activity).edit().putBoolean("hasnewmsg", false).commit();
  }
}
