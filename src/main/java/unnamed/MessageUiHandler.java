/*
 * Handler for MessageActivity that makes the detail frame and progress bar visible for every
 * message, whatever its what code is.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.MessageActivity;

public class MessageUiHandler extends Handler {
    final MessageActivity activity;
    
    public MessageUiHandler(MessageActivity activity) {
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageActivity.getDetailFrame(activity).setVisibility(View.VISIBLE);
        MessageActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
    }
}
