/*
 * Fetches one page of goods comments off the UI thread and hands the response back to
 * GoodsCommentActivity. doInBackground asks ApiClient for comments using the activity's goods id
 * and next page. onPostExecute then passes the result to dispatchResponse on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.elreza.comment.GoodsCommentActivity;
import com.elreza.response.CommentsResponse;

public class GoodsCommentLoadTask extends AsyncTask<Void, Void, CommentsResponse> {

	protected void onPreExecute() {
	}

	final GoodsCommentActivity activity;

	public GoodsCommentLoadTask(GoodsCommentActivity activity) {
		this.activity = activity;
	}

	protected CommentsResponse doInBackground(Void... params) {
		return loadComments(params);
	}

	protected CommentsResponse loadComments(Void... params) {
		ApiClient api = ApiClient.getInstance();
		CommentsResponse resp = null;
		try {
			resp = api.requestComments(activity, "1",
					GoodsCommentActivity.getGoodsId(activity),
					GoodsCommentActivity.getNextPage(activity),
					String.valueOf(306));
		} catch (Exception e) {
			// Any exception is logged and swallowed, so resp stays null and dispatchResponse
			// receives a null response.
			AppConstants.log(
					"GoodsCommentActivity",
					"AsyncRequest doInBackground:Exception");
		}

		return resp;
	}

	protected void onPostExecute(CommentsResponse result) {
		showComments(result);
	}

	protected void showComments(CommentsResponse result) {
		GoodsCommentActivity.dispatchResponse(activity, result);
	}

}
