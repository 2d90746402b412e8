/*
 * Loads one page of the user's favorites in the background, starting at the activity's next page
 * id. It then passes the response to FavoriteActivity.handleResponse on the main thread. Any
 * exception is only logged and becomes a null result, so handleResponse receives null on failure.
 */
package unnamed;

import android.os.AsyncTask;

import com.elreza.FavoriteActivity;
import com.elreza.response.FavoriteGoodsResponse;

public class FavoriteLoadTask extends AsyncTask {

	public FavoriteLoadTask(final FavoriteActivity activity) {
		this.activity = activity;
	}

	protected FavoriteGoodsResponse requestFavorites(final Void... arg0) {
		FavoriteGoodsResponse response = null;
		final ApiClient api = ApiClient.getInstance();
		try {
			response = api.getFavoriteGoods(activity, FavoriteActivity.getNextPageId(activity));
		} catch (final Exception e) {
			AppConstants.log(FavoriteActivity.TAG, "AsyncRequest doInBackground:Exception");
		}

		return response;
	}

	protected void handleFavorites(final FavoriteGoodsResponse result) {
		FavoriteActivity.handleResponse(activity, result);
	}

	protected Object doInBackground(final Object... params) {
		// 调用WebService获取用户的收藏列表
		return requestFavorites();
	}

	protected void onPostExecute(final Object result) {
		handleFavorites((FavoriteGoodsResponse) result);
	}

	protected void onPreExecute() {

	}

	final FavoriteActivity activity;
}
