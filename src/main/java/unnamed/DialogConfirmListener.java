/*
 * Confirm handler for the update dialog: it closes the dialog, then builds an ApkUpdater for the
 * activity and starts the update.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;

public class DialogConfirmListener
  implements View.OnClickListener
{
  final MoreActivity activity;
  final MessageDialog dialog;

  public DialogConfirmListener(MoreActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
    new ApkUpdater(this.activity).startUpdate();
  }
}
