/*
 * Closes the activity's no-network dialog, which it fetches through MoreActivity's static accessor
 * at click time rather than holding it.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;

public class DismissDialogListener
  implements View.OnClickListener
{
  final MoreActivity activity;

  public DismissDialogListener(MoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    MoreActivity.getNoNetworkDialog(this.activity).dismiss();
  }
}
