/*
 * Cancel handler for the update dialog: dismissing it is its only action, so no update is started.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;

public class UpdateCancelListener
  implements View.OnClickListener
{
  final MoreActivity activity;
  final MessageDialog dialog;

  public UpdateCancelListener(MoreActivity activity, MessageDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
