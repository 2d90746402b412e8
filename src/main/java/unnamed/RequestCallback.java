/*
 * Events an ImageRequest's owner receives; RequestListener calls onLoaded and onFailed only when
 * the request isn't cancelled, and cancel calls onCancelled.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract interface RequestCallback
{
  public abstract void onStart(ImageRequest request);

  public abstract void onLoaded(ImageRequest request, Bitmap bitmap, String url);

  public abstract void onFailed(ImageRequest request, Throwable error, String url);

  public abstract void onCancelled(ImageRequest request);
}
