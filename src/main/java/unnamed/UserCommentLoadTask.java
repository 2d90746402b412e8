/*
 * Loads one page of user comments off the UI thread for the tab named in its UserCommentParams.
 * The response is delivered only if that tab is still the activity's current request. The params
 * are kept in a field so that onPostExecute can compare tab ids and pass the page number and size
 * on.
 */
package unnamed;

import android.os.AsyncTask;

import com.elreza.comment.UserCommentActivity;
import com.elreza.response.CommentsResponse;

public class UserCommentLoadTask extends AsyncTask<UserCommentParams, Void, CommentsResponse>
{

    private UserCommentParams params;

    final UserCommentActivity activity;

    public UserCommentLoadTask(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    protected CommentsResponse loadComments(UserCommentParams... inputParams)
    {
        ApiClient api = ApiClient.getInstance();
        CommentsResponse resp = null;
        try
        {
            params = inputParams[0];
            // Tab 2 switches the request to comment type "1" with source 308; any other tab uses
            // type "0" with source 307.
            String commentType = "0";
            String sourceType = String.valueOf(307);
            if (UserCommentActivity.getCurrentTab(activity) == 2)
            {
                commentType = "1";
                sourceType = String.valueOf(308);
            }
            resp = api.getUserComments(activity, commentType, params.goodsId, sourceType);
        }
        catch (Exception e)
        {
            AppConstants.log("UserCommentActivity", "AsyncRequest doInBackground:Exception");
        }
        return resp;
    }

    protected void onPreExecute()
    {
    }

    @Override
    protected CommentsResponse doInBackground(UserCommentParams... objects)
    {
        return loadComments(objects);
    }

    @Override
    protected void onPostExecute(CommentsResponse result)
    {
        showComments(result);
    }

    protected void showComments(CommentsResponse resp)
    {
        // A result for a tab the user has since left is dropped; for example, a tab 1 load that
        // finishes after the request moved to tab 2 is ignored.
        if (UserCommentActivity.getRequest(activity).tabId == params.tabId)
        {
            UserCommentActivity.handleResponse(activity, params.pageNo, params.pageSize, resp);
        }
    }
}
