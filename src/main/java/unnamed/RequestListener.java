/*
 * Adapts PooledImageLoader events to an ImageRequest's RequestCallback, passing the request in
 * place of the loader.
 */
package unnamed;

import android.graphics.Bitmap;

class RequestListener
  implements PooledImageLoadListener
{
  final ImageRequest request;

  RequestListener(ImageRequest request)
  {
    this.request = request;
  }

  @Override
  public void onStart(PooledImageLoader loader) {
    if (this.request.callback != null)
      this.request.callback.onStart(this.request);
  }

  @Override
  public void onLoaded(PooledImageLoader loader, Bitmap bitmap, String url) {
    if ((this.request.callback != null) && (!(this.request.isCancelled())))
      this.request.callback.onLoaded(this.request, bitmap, url);
    // Clearing task after either outcome, even when the request was cancelled, lets start run
    // again.
    this.request.task = null;
  }

  @Override
  public void onFailed(PooledImageLoader loader, Throwable error, String url) {
    if ((this.request.callback != null) && (!(this.request.isCancelled())))
      this.request.callback.onFailed(this.request, error, url);
    this.request.task = null;
  }
}
