/*
 * Tracks the pending list's first visible item and requests the next page when the list's last row
 * comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import com.elreza.comment.UserCommentActivity;

public class UserCommentScrollListener implements android.widget.AbsListView.OnScrollListener
{

    final UserCommentActivity activity;

    public UserCommentScrollListener(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        UserCommentActivity.getPendingList(activity).setFirstVisibleItem(firstVisibleItem);
        // Every condition must hold: the list is not empty, its last item is visible, tab 1 is
        // current, the more flag is "1" and no load is running. For example, with 20 rows and last
        // visible position 19, it calls loadCommentsOf with 2.
        if (UserCommentActivity.getPendingList(activity).getCount() > 0 &&
        		UserCommentActivity.getPendingList(activity).getLastVisiblePosition() == UserCommentActivity
                .getPendingList(activity).getCount() - 1 && UserCommentActivity.getCurrentTab(activity) == 1 &&
                "1".equals(UserCommentActivity.getMoreFlag(activity)) && !UserCommentActivity.isLoading(activity))
        {
            UserCommentActivity.loadCommentsOf(activity, 2);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
