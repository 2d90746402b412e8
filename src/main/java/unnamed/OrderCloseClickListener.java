/*
 * Click handler that finishes the order detail activity it holds, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.elreza.mywowo.WoWoOrderDetailActivity;

public class OrderCloseClickListener implements View.OnClickListener {
    
    final WoWoOrderDetailActivity activity;

    public OrderCloseClickListener(WoWoOrderDetailActivity wowoorderdetailactivity) {
        activity = wowoorderdetailactivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
