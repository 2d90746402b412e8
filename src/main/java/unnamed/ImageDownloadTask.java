/*
 * Worker started on its own thread by ImageLoader when an image is in neither the memory cache nor
 * the disk cache. It downloads the URL into memory, decodes it, and saves the raw bytes through
 * FileStorage under the channel. It then stores a soft reference in the loader's memory cache and
 * posts the bitmap to the ImageView on the UI thread. Exceptions and OutOfMemoryError are
 * swallowed, so a failed download leaves the view unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;

class ImageDownloadTask implements Runnable{
	final ImageLoader loader;
	final String url;
	final Context context;
	final String cacheKey;
	final ImageSizeListener callback;
	final ImageView imageView;
	

	ImageDownloadTask(ImageLoader loader,String url,Context context,String fileKey,ImageSizeListener callback,ImageView imageView){
		this.loader = loader;
		this.url = url;
		this.context = context;
		this.cacheKey = fileKey;
		this.callback = callback;
		this.imageView= imageView;
	}
	
	public void run() {
		InputStream is = null;
		BufferedOutputStream os = null;
		byte[] data = null;
		
		try{
			is = ImageLoader.getInstance().openStream(url);
			
			if(is!=null){
				
				// The cache key is the URL's last path segment, the same key that
				// ImageLoader.display uses for its memory and disk lookups.
				String fname = FileStorage.getInstance().getFileName(url);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				os = new BufferedOutputStream( bos, 4096);
				
				byte[] buff = new byte[4096];
				int n;
				while( (n=is.read(buff))!=-1 )
					os.write(buff, 0, n);
				os.flush();
				
				data = bos.toByteArray();
				
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				
				// The bytes are saved even when decoding returned null.
				FileStorage.getInstance().saveFile(context, cacheKey, fname, data);
				
				SoftReference sbitmap=null;
				if(bitmap!=null){
					// Locking on memoryCache matches getFromMemory. An access-ordered
					// LinkedHashMap changes its order on get as well as on put.
					synchronized(loader.memoryCache){
					sbitmap=new SoftReference(bitmap);
					if(callback!=null){
						callback.onSize(bitmap.getWidth(), bitmap.getHeight());
					}
					try{
						loader.memoryCache.put(fname, sbitmap);
					}catch(Exception e1){
						
					}
				   }
				}else{
					// A bitmap that failed to decode is reported to the callback as size 0 by 0.
					if(callback!=null)
						callback.onSize(0,0);
				}
				
				if( sbitmap!=null&&sbitmap.get()!=null){
					final Bitmap b = (Bitmap)sbitmap.get();
					// The bitmap is applied only if the view's tag still equals this URL; a view
					// re-tagged with another URL keeps its image. The context must be an Activity
					// for runOnUiThread.
					if(imageView.getTag().equals(url)){
						((Activity)context).runOnUiThread( new BitmapSetter(this,b));
					}
				}
				
			}
		}catch(Exception e){
			
		}catch(OutOfMemoryError e){
			
		}finally{
			try {
				is.close();
				os.close();
			} catch (Exception e) {}
		}
	}
}
