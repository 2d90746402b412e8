/*
 * Click handler that routes a back-button tap through the message activity's onKeyDown with key
 * code 4, KEYCODE_BACK, so the tap shares the hardware back key's handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.MessageActivity;

public class MessageBackClickListener implements View.OnClickListener {
    final MessageActivity activity;

    public MessageBackClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onKeyDown(4, new KeyEvent(KeyEvent.ACTION_UP, 4));
    }
}
