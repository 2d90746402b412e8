/*
 * Makes an on-screen back button act like the hardware back key by sending a back key event to the
 * refund activity's onKeyDown.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.myaccount.RefundWebViewActivity;

public class RefundBackClickListener implements View.OnClickListener {

    final RefundWebViewActivity activity;

    public RefundBackClickListener(RefundWebViewActivity refundWebViewActivity) {
        activity = refundWebViewActivity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
                KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
