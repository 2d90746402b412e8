/*
 * Ends loading states on the user comment screen according to a message code, so other code can
 * update these views by posting plain integers.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.comment.UserCommentActivity;

public class UserCommentHandler extends Handler
{

    final UserCommentActivity activity;

    public UserCommentHandler(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void handleMessage(Message msg)
    {
        // Codes 1 and 2 act on the pending list and 3 and 4 on the all list, where odd codes end a
        // refresh and even ones hide the footer. Code 5 completes the scroll view's pull refresh,
        // and any other code does nothing.
        switch (msg.what)
        {
            case 1:
                UserCommentActivity.getPendingList(activity).finishRefresh();
                break;
            case 2:
                UserCommentActivity.getPendingList(activity).setFooterVisibility(View.GONE);
                break;
            case 3:
                UserCommentActivity.getAllList(activity).finishRefresh();
                break;
            case 4:
                UserCommentActivity.getAllList(activity).setFooterVisibility(View.GONE);
                break;
            case 5:
                UserCommentActivity.getMessageScroll(activity).onRefreshComplete();
                break;
        }
    }
}
