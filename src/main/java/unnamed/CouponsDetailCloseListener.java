/*
 * Click handler that closes the coupon detail activity it was built with, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.elreza.mywowo.WoWoCouponsDetailActivity;

public class CouponsDetailCloseListener implements View.OnClickListener {
    final WoWoCouponsDetailActivity activity;

    public CouponsDetailCloseListener(WoWoCouponsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
    
}
