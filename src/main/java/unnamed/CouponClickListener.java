/*
 * Click handler for one coupon row. Only in selectable mode does it make its row the selection,
 * redraw every row and send message 1 to the adapter's handler.
 */
package unnamed;

import android.view.View;

class CouponClickListener
        implements android.view.View.OnClickListener {

    final CouponAdapter outer;
    final int position;

    CouponClickListener(CouponAdapter adapter, int i) {
        outer = adapter;
        position = i;
    }

    public void onClick(View v) {
        if (outer.selectable) {
            outer.selectedPosition = position;
            outer.notifyDataSetChanged();
            outer.handler.sendEmptyMessage(1);
        }
    }
}
