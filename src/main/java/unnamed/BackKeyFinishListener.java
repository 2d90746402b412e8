/*
 * Key listener for the waiting dialog that NoticeLoadTask shows: the back key finishes the task's
 * MessageActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyFinishListener implements DialogInterface.OnKeyListener
{
    final NoticeLoadTask task;
    
    BackKeyFinishListener(NoticeLoadTask task)
    {
        this.task = task;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            task.activity.finish();
        }
        // Returning false leaves the key event unconsumed, so the dialog still gets its default
        // key handling.
        return false;
    }
}
