/*
 * Back callback that reloads the message activity's notices by executing a fresh NoticeLoadTask
 * with a single null argument.
 */
package unnamed;

import com.elreza.MessageActivity;

public class MessageRefreshCallback implements OnBackListener {
    final MessageActivity activity;

    public MessageRefreshCallback(MessageActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onBack() {
        new NoticeLoadTask( activity).execute(new Void[]{null});
    }
}
