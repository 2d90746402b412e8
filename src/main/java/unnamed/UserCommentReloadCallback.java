/*
 * Back callback that calls UserCommentActivity.loadCommentsOf with 1, the same call that the
 * refresh and retry callbacks make.
 */
package unnamed;

import com.elreza.comment.UserCommentActivity;

public class UserCommentReloadCallback implements OnBackListener
{

    final UserCommentActivity activity;

    public UserCommentReloadCallback(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void onBack()
    {
        UserCommentActivity.loadCommentsOf(activity, 1);
    }
}
