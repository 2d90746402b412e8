/*
 * Click handler that finishes the held UserCommentActivity, closing the comment list screen from
 * whichever back view it is attached to.
 */
package unnamed;

import android.view.View;

import com.elreza.comment.UserCommentActivity;

public class UserCommentBackListener implements android.view.View.OnClickListener
{

    final UserCommentActivity activity;

    public UserCommentBackListener(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void onClick(View v)
    {
        activity.finish();
    }
}
