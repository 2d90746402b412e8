/*
 * Posts a comment through ApiClient off the UI thread and returns the response to
 * SubmitCommentActivity.dispatchResult. The first SubmitCommentParams supplies the comment id,
 * text and image URLs. The order id, goods id, mode and merchant id are read from the activity.
 */
package unnamed;

import android.os.AsyncTask;

import com.elreza.comment.SubmitCommentActivity;
import com.elreza.response.BaseResponse;

public class SubmitCommentTask extends AsyncTask<SubmitCommentParams, Void, BaseResponse> {

	private SubmitCommentParams params;

	final SubmitCommentActivity activity;

	public SubmitCommentTask(SubmitCommentActivity activity) {
		this.activity = activity;
	}

	protected void onPreExecute() {
	}

	protected BaseResponse doInBackground(SubmitCommentParams[] params) {
		return submitComment(params);
	}

	protected BaseResponse submitComment(SubmitCommentParams[] args) {
		ApiClient api = ApiClient.getInstance();
		BaseResponse response = null;
		try {
			params = args[0];
			// type stays empty unless the comment mode is "1"; in that mode a non-zero source
			// gives "310" and source 0 gives "309".
			String type = "";
			if ("1"
					.equals(SubmitCommentActivity
							.getCommentMode(activity)))
				type = String.valueOf(SubmitCommentActivity
						.getSource(activity) != 0 ? 310 : 309);
			response = api.postComment(
					activity,
					SubmitCommentActivity.getOrderId(activity),
					params.commentId,
					params.content,
					SubmitCommentActivity
							.getGoodsIdFromActivity(activity),
					SubmitCommentActivity
							.getCommentMode(activity),
					SubmitCommentActivity
							.getMerchantId(activity),
					params.imageUrls, type);
		} catch (Exception e) {
			// A failed request is only logged, so dispatchResult receives null.
			AppConstants.log("SubmitCommentActivity","AsyncRequest doInBackground:Exception");
		}
		return response;
	}

	protected void onPostExecute(BaseResponse result) {
		showSubmitResult(result);
	}

	protected void showSubmitResult(BaseResponse result) {
		SubmitCommentActivity.dispatchResult(activity, result);
	}

}
