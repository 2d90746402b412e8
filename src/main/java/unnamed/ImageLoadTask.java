/*
 * Loads one bitmap for PooledImageLoader: it tries the app assets, then a cache file in
 * StorageDirs' image directory, downloading into that file when it is missing, and finally decodes
 * straight from the URL. Progress goes to LoadHandler as messages 256 (start), 257 (failure, with
 * the Throwable) and 258 (success, with the Bitmap), so the listener runs on the handler's thread.
 * The loader's shared entries list holds the file names being downloaded, so parallel tasks for
 * the same file wait instead of writing it twice.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.elreza.utils.WoContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

class ImageLoadTask implements Runnable
{
  /**
   * When true, the URL's name part gets suffixHigh on Wi-Fi and suffixLow otherwise.
   */
  private boolean hasSuffixVariants;
  private boolean fromAssets;
  private String url;
  final PooledImageLoader loader;
  private LoadHandler handler;
  private String suffixLow;
  private String suffixHigh;
  /**
   * Set only when alwaysLoad is false, the imghide preference is on and the device is on a mobile
   * connection; it then blocks network downloads.
   */
  private boolean hideImages;
  private boolean started;

  public ImageLoadTask(PooledImageLoader owner, String url, PooledImageLoadListener listener, boolean fromAssets, boolean hasVariants, String lowSuffix, String highSuffix, boolean alwaysLoad)
  {
    this.loader = owner;
    this.url = url;
    this.handler = new LoadHandler(owner, url, listener);
    this.fromAssets = fromAssets;
    this.hasSuffixVariants = hasVariants;
    this.suffixLow = lowSuffix;
    this.suffixHigh = highSuffix;

    SharedPreferences prefs = owner.context.getSharedPreferences("wowoPrefs", 0);
    this.started = false;

    if (!(alwaysLoad))
    {
      if (prefs.getBoolean("imghide", false))
      {
        if (AppUtils.isMobileConnected(owner.context))
          this.hideImages = true;
      }
    }
    else this.hideImages = false;
  }

  @Override
  public void run() {
    boolean retry = true;
    FileInputStream cached = null;
    Throwable error = null;
    Bitmap result = null;
    // Priority 10 is Android's background thread priority, so decoding yields CPU to the UI.
    android.os.Process.setThreadPriority(10);
    this.handler.sendMessage(Message.obtain(this.handler, 256));

    if (!TextUtils.isEmpty(this.url)) {
      // The file name is everything after the last slash, so a/b/photo.jpg gives photo.jpg; the
      // asset lookup uses it with its extension.
      String filename = this.url.substring(this.url.lastIndexOf("/") + 1);
      Bitmap bitmap = null;
      InputStream is = null;

      // A failure to open the asset is ignored and loading falls through to the cache and the
      // network.
      if (this.fromAssets) {
        try {
          is = PooledImageLoader.assets.open(filename);
          bitmap = BitmapFactory.decodeStream(is, null, PooledImageLoader.decodeOptions);
          is.close();
        } catch (IOException assetError) {
        }
      }

      // The cache name drops the extension, so photo.jpg becomes photo; a dot at index 0 is kept,
      // so .jpg stays as it is.
      int idx = filename.lastIndexOf('.');
      if (idx > 0)
        filename = filename.substring(0, idx);

      if (bitmap == null) {
        try {
          boolean wifi = false;
          if (this.hasSuffixVariants) {
            wifi = AppUtils.isWifiConnected(this.loader.context);
            // String.replace swaps every occurrence of the name, so with suffixHigh "_h" the URL
            // path a/photo.jpg becomes a/photo_h.jpg.
            if (wifi)
              this.url = this.url.replace(filename, new StringBuilder().append(filename).append(this.suffixHigh).toString());
            else {
              this.url = this.url.replace(filename, new StringBuilder().append(filename).append(this.suffixLow).toString());
            }
          }

          // The disk cache is only used with external storage and for URLs without a session id
          if ((Environment.getExternalStorageState().equals("mounted")) && (!(this.url.contains("wwsid"))))
          {
            File file;
            if (this.hasSuffixVariants) {
              // On Wi-Fi the high file is always used; otherwise the low file is chosen when the
              // high file is missing or under 1024 bytes.
              file = new File(StorageDirs.getImageDirectory(), new StringBuilder().append(filename).append(this.suffixHigh).toString());
              if (wifi) {
                filename = new StringBuilder().append(filename).append(this.suffixHigh).toString();
              } else if (((!file.exists()) && (!file.isDirectory())) || (file.length() < 1024L)) {
                filename = new StringBuilder().append(filename).append(this.suffixLow).toString();
                file = new File(StorageDirs.getImageDirectory(), filename);
              }
            } else {
              file = new File(StorageDirs.getImageDirectory(), filename);
            }

            // Wait while another task is downloading the same file
            while (this.loader.entries.contains(filename)) {
              try {
                Thread.sleep(200L);
              }
              catch (InterruptedException ignored)
              {
              }
              // Each poll reloads the list from the application's WoContext, so the loop ends once
              // the other task has removed the name.
              this.loader.entries = ((WoContext)this.loader.context.getApplicationContext()).getItems();
            }

            // A file under 1024 bytes counts as incomplete and is fetched again.
            if (((file.exists()) || (file.isDirectory())) && (file.length() >= 1024L)) {
              cached = new FileInputStream(file);
            } else if (this.hideImages) {
              if (!(this.url.contains("wwsid"))) {
                retry = false;
              }
            } else {
              if (!(this.loader.entries.contains(filename))) {
                // Adding the name before writing makes other tasks for the same file wait in the
                // loop above.
                this.loader.entries.add(filename);
              }

              FileOutputStream output = new FileOutputStream(file);

              URL url = new URL(this.url);
              HttpURLConnection conn = (HttpURLConnection)url.openConnection();
              conn.setDoInput(true);
              conn.setConnectTimeout(20000);
              conn.setReadTimeout(20000);
              conn.setRequestMethod("GET");
              conn.connect();

              is = conn.getInputStream();

              // The buffer takes the content length when the server reports one and 4096 bytes
              // otherwise; the loop copies until read returns -1.
              int length = conn.getContentLength();
              byte[] buf;
              if (length <= 0)
                buf = new byte[4096];
              else {
                buf = new byte[length];
              }

              for (int bytes = is.read(buf); bytes != -1; bytes = is.read(buf)) {
                output.write(buf, 0, bytes);
              }

              output.close();
              is.close();

              cached = new FileInputStream(file);

              if (this.loader.entries.contains(filename))
                this.loader.entries.remove(filename);
            }

            if (cached != null) {
              bitmap = BitmapFactory.decodeStream(cached, null, PooledImageLoader.decodeOptions);
              cached.close();
              cached = null;
            }
          }
        } catch (OutOfMemoryError err) {
          // On out-of-memory there is no network retry and error stays null, so the listener gets
          // a failure with a null Throwable.
          retry = false;
        } catch (SocketTimeoutException e) {
          // A timeout skips the network retry but is passed on as the failure cause.
          retry = false;
          error = e;
        } catch (Exception e) {
          // Other exceptions keep retry set, so the direct network decode is still tried.
          error = e;
        }
        finally {
          // Removing the name here too means a failed download still releases any tasks waiting on
          // it.
          if (this.loader.entries.contains(filename))
            this.loader.entries.remove(filename);
          if (cached != null) {
            try {
              cached.close();
            }
            catch (IOException ignored)
            {
            }
          }
          if (is != null)
            try {
              is.close();
            }
            catch (IOException ignored)
            {
            }
        }
      }
      // Fall back to decoding straight from the network
      if ((bitmap == null) && (retry)) {
        try {
          is = new URL(this.url).openStream();

          bitmap = BitmapFactory.decodeStream(is, null, PooledImageLoader.decodeOptions);
        }
        catch (OutOfMemoryError err) {
          // Out-of-memory and other exceptions here leave error as the disk phase set it.
          bitmap = null;
        }
        catch (SocketTimeoutException e)
        {
          bitmap = null;
          error = e;
        }
        catch (Exception e)
        {
        }
        finally
        {
          if (is != null)
            try {
              is.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
        }
      }
      result = bitmap;
    }
    // An empty URL skips all loading and gives a failure with a null error.
    if (result == null)
      this.handler.sendMessage(Message.obtain(this.handler, 257, error));
    else
      this.handler.sendMessage(Message.obtain(this.handler, 258, result));
  }
}
