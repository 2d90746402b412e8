/*
 * Keeps one process-wide LRU cache of bitmaps keyed by string, with its limit in bytes taken from
 * the app's per-process memory class. sizeOf charges each entry its pixel bytes, and entryRemoved
 * recycles a bitmap once it leaves the cache without a replacement.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache extends LruCache<String, Bitmap>
{

    private static BitmapMemoryCache instance;

    private BitmapMemoryCache(int size)
    {
        super(size);
    }

    public static BitmapMemoryCache getInstance(Context context)
    {
        if (null == instance)
        {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = am.getMemoryClass();
            int maxSize = 0;
            // memoryClass is in megabytes: above 64 a quarter of it goes to the cache, otherwise a
            // sixth, so 128 gives 33554432 bytes and 64 gives 11184810.
            if (memoryClass > 64)
            {
                maxSize = memoryClass * 1024 * 1024 / 4;
            } else
            {
                maxSize = memoryClass * 1024 * 1024 / 6;
            }
            instance = new BitmapMemoryCache(maxSize);
        }

        return instance;
    }

    @Override
    protected int sizeOf(String key, Bitmap value)
    {
        return bitmapSize(key, value);
    }

    protected int bitmapSize(String key, Bitmap value)
    {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
            Bitmap newValue)
    {
        recycleBitmap(evicted, key, oldValue, newValue);
    }

    protected void recycleBitmap(boolean evicted, String key, Bitmap oldValue,
            Bitmap newValue)
    {
        // A null newValue means the entry was evicted or removed rather than overwritten by a put,
        // so a caller still holding that bitmap then holds a recycled one.
        if (null == newValue)
        {
            oldValue.recycle();
        }
    }

}
