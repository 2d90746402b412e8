/*
 * Toggles image hiding on the More screen: it flips the activity's flag, swaps the checkbox
 * drawable, saves the new value as the imghide preference that ImageLoadTask reads, and records a
 * page-view event with code 220.
 */
package unnamed;

import android.view.View;

import com.elreza.more.MoreActivity;
import com.wwt.hotel.R;

public class ImgHideToggleListener
  implements View.OnClickListener
{
  final MoreActivity activity;

  public ImgHideToggleListener(MoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (MoreActivity.isImgHidden(this.activity)) {
      MoreActivity.getImgHideCheck(this.activity).setBackgroundResource(R.drawable.icon_weixuanze);
      MoreActivity.setImgHidden(this.activity, false);
    } else {
      MoreActivity.getImgHideCheck(this.activity).setBackgroundResource(R.drawable.icon_yixuanze);
      MoreActivity.setImgHidden(this.activity, true);
    }
    MoreActivity.getPrefs(this.activity).edit().putBoolean("imghide", MoreActivity.isImgHidden(this.activity)).commit();
    AppUtils.recordPageView(this.activity, "", 220);
  }
}
