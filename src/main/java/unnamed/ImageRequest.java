/*
 * Wraps one image load: start passes the URL to a PooledImageLoader that all requests share,
 * created from the first caller's context, and keeps the returned Future. RequestListener relays
 * the loader's events to the RequestCallback and clears task once the load ends.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Future;

public class ImageRequest
{
  private static PooledImageLoader loader;
  private String url;
  RequestCallback callback;
  Future task;

  public ImageRequest(String url, RequestCallback callback)
  {
    this.url = url;
    this.callback = callback;
  }

  /**
   * cancel(false) does not interrupt a running load; RequestListener then drops the result because
   * isCancelled returns true.
   */
  public void cancel() {
    if (!(isCancelled())) {
      this.task.cancel(false);
      if (this.callback != null)
        this.callback.onCancelled(this);
    }
  }

  public void start(Context context, boolean fromAssets, boolean hasSuffixVariants, String suffixLow, String suffixHigh, boolean ignoreImgHidePref)
  {
    // While a load is in flight, further starts are ignored; once task is cleared after
    // completion, the request can start again.
    if (this.task != null) {
      return;
    }

    if (loader == null) {
      loader = new PooledImageLoader(context);
    }

    this.task = loader.loadImage(this.url, new RequestListener(this), fromAssets, hasSuffixVariants, suffixLow, suffixHigh, ignoreImgHidePref);
  }

  public final boolean isCancelled() {
    return this.task.isCancelled();
  }
}
