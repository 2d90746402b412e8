/*
 * Singleton image loader keyed by the file name at the end of a URL. display reads the URL from
 * the ImageView's tag and tries the in-memory LRU of soft references first, then the file saved
 * through FileStorage. Failing both, it starts an ImageDownloadTask thread. Memory and disk hits
 * set the bitmap at once on the calling thread; downloads set it later. The view's tag must hold
 * the URL string before display is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

public class ImageLoader extends ConfigBase{
	/**
	 * LruMap reads this on every insertion to cap the memory cache at 20 entries.
	 */
	int cacheSize=20;
	/**
	 * Created with access order set to true, so entries are ordered from least to most recently
	 * used.
	 */
	final HashMap  memoryCache=new LruMap( this, cacheSize, 0.75f, true);
	
	private static ImageLoader instance = new ImageLoader();
	
	private ImageLoader() {}
	
	public static ImageLoader getInstance() {
		return instance;
	}
	
	
	private SoftReference getFromMemory(String url){
		synchronized(memoryCache){
			SoftReference bitmap = ( SoftReference )memoryCache.get(url);
			if( bitmap!=null ){
				// Removing and re-inserting the entry puts it at the most recently used end.
				memoryCache.remove(url);
				memoryCache.put(url, bitmap);
			}else{
				bitmap = null;
			}
			return bitmap;
		}
	}
	
	
	private SoftReference loadFromDisk(Context context,String channel,String fileName){
		SoftReference bitmap = null;
		try{
			FileStorage fs = FileStorage.getInstance();
			File file = fs.getFile(context,channel,fileName);
			// decodeFile returns null for a missing file. The cached reference then holds null, so
			// display sees get() as null and downloads.
			Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
			
			bitmap=new SoftReference(b);
			memoryCache.put(fileName,bitmap);
		}catch(Exception e){
			
		}catch(OutOfMemoryError e){
			
		}
		
		return bitmap;
	}
	
	private void startDownload(Context context,ImageView v,String channel,String url,ImageSizeListener lsr){
		// Each miss starts a new thread; there is no pool or queue.
		new Thread( new ImageDownloadTask(this,url, context, channel, lsr, v)).start();
	}
	
	public InputStream openStream(String url)throws IOException{
		// Opens the URL's connection stream. Connection or HTTP failures surface as IOException,
		// which ImageDownloadTask catches.
		return new URL(url).openConnection().getInputStream();
	}
	
	public void display(Context context,String channel,ImageView v,ImageSizeListener lsr){
		String url = (String)v.getTag();
		String fname = FileStorage.getInstance().getFileName(url);
		
		SoftReference sbitmap = getFromMemory(fname);
		if(sbitmap==null||sbitmap.get()==null){
			sbitmap = loadFromDisk(context,channel,fname);
		}
		
		if(sbitmap==null||sbitmap.get()==null){
			startDownload(context,v,channel,url,lsr);
		}else{
			Bitmap bitmap = (Bitmap)sbitmap.get();
			if(lsr!=null){
				lsr.onSize(bitmap.getWidth(), bitmap.getHeight());
			}
			v.setImageBitmap(bitmap);
		}
	}
}
