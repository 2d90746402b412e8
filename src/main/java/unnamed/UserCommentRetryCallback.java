/*
 * Back callback that calls UserCommentActivity.loadCommentsOf with 1, the same call that the
 * refresh and reload callbacks make.
 */
package unnamed;

import com.elreza.comment.UserCommentActivity;

public class UserCommentRetryCallback implements OnBackListener
{

    final UserCommentActivity activity;

    public UserCommentRetryCallback(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void onBack()
    {
        UserCommentActivity.loadCommentsOf(activity, 1);
    }
}
