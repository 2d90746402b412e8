/*
 * Confirm handler for clearing the cache: it dismisses the question dialog, shows activity dialog
 * 3002 and starts CacheClearThread, which sends a message with the same code when deletion ends.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;

public class DialogClearCacheListener
  implements View.OnClickListener
{
  final MoreActivity activity;
  final MessageDialog dialog;

  public DialogClearCacheListener(MoreActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
    this.activity.showDialog(3002);
    new CacheClearThread(this).start();
  }
}
