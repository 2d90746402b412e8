package unnamed;

import android.graphics.Bitmap;

/**
 * LoadHandler calls onStart first, then one of onLoaded or onFailed.
 */
public abstract interface LoadListener2
{
  public abstract void onStart(ImageLoader2 loader);

  public abstract void onLoaded(ImageLoader2 loader, Bitmap bitmap, String url);

  public abstract void onFailed(ImageLoader2 loader, Throwable error, String url);
}
