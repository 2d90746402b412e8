/*
 * Shows a loading layout while the captcha image loads and hides it once the bitmap arrives.
 * onLoadFailed changes nothing, so after a failure the layout keeps the state that onLoadStart
 * gave it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.elreza.FindPWDActivity;
import com.elreza.view.AsyncImageView;

public class CaptchaImageListener implements ImageLoadListener {

	public CaptchaImageListener(final FindPWDActivity activity, final LinearLayout loadingLayout) {
		this.activity = activity;
		this.loadingLayout = loadingLayout;
	}

	@Override
	public void onLoadFailed(final AsyncImageView arg0, final Throwable arg1) {

	}

	@Override
	public void onLoadStart(final AsyncImageView imageView) {
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadSuccess(final AsyncImageView imageView, final Bitmap bitmap, final String tag) {
		loadingLayout.setVisibility(View.GONE);
	}

	final FindPWDActivity activity;
	final LinearLayout loadingLayout;
}
