/*
 * Shows a layout while an asynchronous avatar image loads: visible on start, GONE on success so it
 * no longer takes space.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.elreza.LoginRegActivity;
import com.elreza.view.AsyncImageView;

public class LoginAvatarLoadListener implements ImageLoadListener{
	final LoginRegActivity activity;
	final LinearLayout layout; 

	public LoginAvatarLoadListener(LoginRegActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onLoadStart(AsyncImageView asyncImageView) {
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadSuccess(AsyncImageView asyncImageView, Bitmap bitmap,
			String icon) {
		layout.setVisibility(View.GONE);
	}

	/**
	 * Nothing is changed on failure, so after a start the layout keeps the VISIBLE state set in
	 * onLoadStart.
	 */
	@Override
	public void onLoadFailed(AsyncImageView asyncImageView, Throwable ex) {
		
	}
}
