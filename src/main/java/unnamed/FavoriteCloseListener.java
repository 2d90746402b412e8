/*
 * Click handler that finishes the favorites activity, returning to the screen that started it.
 */
package unnamed;

import android.view.View;

import com.elreza.FavoriteActivity;

public class FavoriteCloseListener implements View.OnClickListener {

	public FavoriteCloseListener(final FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

	final FavoriteActivity activity;
}
