/*
 * On the back callback, reloads the favorites list by calling loadFavorites with code 12.
 */
package unnamed;

import com.elreza.FavoriteActivity;

public class FavoriteRetryListener implements OnBackListener {

	public FavoriteRetryListener(final FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack() {
		FavoriteActivity.loadFavorites(activity, 12);
	}

	final FavoriteActivity activity;
}
