/*
 * Load callback that calls UserCommentActivity.loadCommentsOf with 1, the same call that the
 * reload and retry callbacks make.
 */
package unnamed;

import com.elreza.comment.UserCommentActivity;

public class UserCommentRefreshCallback implements LoadListener {

    final UserCommentActivity activity;

    public UserCommentRefreshCallback(UserCommentActivity userCommentActivity) {
        super();
        activity = userCommentActivity;
    }

    public void onLoad() {
        UserCommentActivity.loadCommentsOf(activity, 1);
    }
}
