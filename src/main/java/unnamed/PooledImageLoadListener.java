package unnamed;

import android.graphics.Bitmap;

/**
 * LoadHandler calls onStart first, then one of onLoaded or onFailed.
 */
public abstract interface PooledImageLoadListener
{
  public abstract void onStart(PooledImageLoader loader);

  public abstract void onLoaded(PooledImageLoader loader, Bitmap bitmap, String url);

  public abstract void onFailed(PooledImageLoader loader, Throwable error, String url);
}
