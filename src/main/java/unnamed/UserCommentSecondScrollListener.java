/*
 * Tracks the all list's first visible item and requests the next page when the list's last row
 * comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import com.elreza.comment.UserCommentActivity;

public class UserCommentSecondScrollListener implements android.widget.AbsListView.OnScrollListener
{

    final UserCommentActivity activity;

    public UserCommentSecondScrollListener(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        UserCommentActivity.getAllList(activity).setFirstVisibleItem(firstVisibleItem);
        // Every condition must hold: the list is not empty, its last item is visible, tab 2 is
        // current, the more flag value is "1" and no load is running. For example, with 10 rows
        // and last visible position 9, it calls loadCommentsOf with 2.
        if (UserCommentActivity.getAllList(activity).getCount() > 0 &&
                UserCommentActivity.getAllList(activity).getLastVisiblePosition() == UserCommentActivity
                .getAllList(activity).getCount() - 1 && UserCommentActivity.getCurrentTab(activity) == 2 &&
                "1".equals(UserCommentActivity.getMoreFlagValue(activity)) && !UserCommentActivity.isLoadingFlag(activity))
        {
            UserCommentActivity.loadCommentsOf(activity, 2);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
