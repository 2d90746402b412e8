/*
 * Callbacks for an AsyncImageView load: its start, a success that carries the bitmap and url, and
 * a failure that carries the error.
 */
package unnamed;

import android.graphics.Bitmap;

import com.elreza.view.AsyncImageView;

public interface ImageLoadListener {

    public void onLoadStart(final AsyncImageView imageView);

    public void onLoadSuccess(final AsyncImageView imageView, final Bitmap bitmap, String url);

    public void onLoadFailed(final AsyncImageView imageView, final Throwable e);
}
