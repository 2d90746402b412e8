/*
 * Shows a progress layout while an AsyncImageView loads and hides it with GONE once the bitmap is
 * delivered. onLoadFailed does nothing, so on failure the layout keeps whatever visibility it has.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.elreza.LoginRegActivity;
import com.elreza.view.AsyncImageView;

public class ImageLoadProgressListener implements ImageLoadListener {

    final LoginRegActivity activity;
    final LinearLayout layout;

    public ImageLoadProgressListener(LoginRegActivity loginregactivity, LinearLayout linearlayout) {
	activity = loginregactivity;
	layout = linearlayout;
    }

    @Override
    public void onLoadStart(AsyncImageView v) {
	// VISIBLE rather than GONE lets the layout take space again if an earlier success removed it.
	layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadSuccess(AsyncImageView v, Bitmap bitmap, String img_addr) {
	layout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(AsyncImageView v, Throwable t) {
    }
}
