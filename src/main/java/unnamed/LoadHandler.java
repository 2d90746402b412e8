/*
 * Receives ImageLoadTask's messages on the handler's thread and forwards them to the listener: 256
 * for start, 257 for failure with the Throwable in obj, and 258 for success with the Bitmap. A
 * loaded bitmap goes into PooledImageLoader.bitmapCache under the URL as first given, before the
 * listener is told, even when there is no listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler
{
  private String url;
  final PooledImageLoader loader;
  private PooledImageLoadListener listener;

  LoadHandler(PooledImageLoader owner, String url, PooledImageLoadListener listener)
  {
    this.loader = owner;
    this.url = url;
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 256:
      if (this.listener != null)
        this.listener.onStart(this.loader);
      break;
    case 257:
      if (this.listener != null)
        this.listener.onFailed(this.loader, (Throwable)msg.obj, this.url);
      break;
    case 258:
      Bitmap loaded = (Bitmap)msg.obj;
      PooledImageLoader.bitmapCache.put(this.url, loaded);
      if (this.listener != null)
        this.listener.onLoaded(this.loader, loaded, this.url);
      break;
    default:
      super.handleMessage(msg);
    }
  }
}
