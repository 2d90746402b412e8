/*
 * Queues image loads on a shared thread pool, handing each ImageLoadTask this loader and the
 * caller's arguments. The constructor fills the static cache, executor and decode options once per
 * process from the application WoContext. It resets the instance entries list and the static
 * assets on every construction, so the newest loader's asset manager is the one every instance
 * sees.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.elreza.utils.WoContext;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class PooledImageLoader
{
    private static final String TAG = PooledImageLoader.class.getSimpleName();

    Context context;

    static BitmapMemoryCache bitmapCache;
    static BitmapFactory.Options decodeOptions;
    private static ExecutorService executor;

    ArrayList entries;

    static AssetManager assets;

    public PooledImageLoader(Context context)
    {
        this.context = context;

        if (null == bitmapCache)
        {
            // Taken from getApiClient of the application WoContext; the assignment compiles only
            // because that method returns a BitmapMemoryCache.
            bitmapCache = ((WoContext) context.getApplicationContext())
                    .getApiClient();
        }
        if (executor == null)
        {
            executor = ((WoContext) context.getApplicationContext())
                    .getThreadPool();
        }
        if (null == decodeOptions)
        {
            // Built once, with the first context's display. RGB_565 stores 2 bytes per pixel, and
            // a decode that scales with these options from 160 dpi to the device density turns a
            // 100-pixel-wide image into 300 pixels at 480 dpi.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inDither = true;
            decodeOptions.inScaled = true;
            decodeOptions.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            decodeOptions.inTargetDensity = context.getResources()
                    .getDisplayMetrics().densityDpi;
        }
        entries = ((WoContext) context.getApplicationContext()).getItems();
        assets = context.getAssets();
    }

    /**
     * Nothing runs on the calling thread: the task is queued on the shared executor, and the
     * returned Future lets the caller cancel it or wait for it. The constructor must have run
     * first, or executor is still null.
     */
    public Future loadImage(String path, PooledImageLoadListener listener, boolean local,
            boolean thum, String model1, String model2, boolean bofang)
    {
        return executor.submit(new ImageLoadTask(this, path, listener, local,
                thum, model1, model2, bofang));
    }

}
