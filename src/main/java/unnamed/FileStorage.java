/*
 * Singleton that writes and reads files under external storage at
 * root/Android/data/package/channel/file. ImageLoader and ImageDownloadTask use it as their disk
 * cache for images. buildFilePath and buildDataPath compose those paths from the Context each
 * time, so no path state is kept. saveFile creates missing directories through ensureDirs before
 * writing. getCacheSize walks the package directory, sums the file lengths and turns the total
 * into text with formatSize.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;

public final class FileStorage extends ConfigBase{

	
	private static FileStorage instance = new FileStorage();
	
	private FileStorage() {
		
	}
	
	public static FileStorage getInstance() {
		return instance;
	}
	
	/**
	 * 获得SD卡的根目录
	 */
	public StringBuffer getExternalRoot(){
		// A new buffer is returned on each call, so callers such as buildFilePath can append to it
		// without touching anyone else's.
		StringBuffer sb = new StringBuffer();
		sb.append(Environment.getExternalStorageDirectory());
		return sb;
	}
	
	/**
	 * 保存文件
	 * @param channel 数据分类
	 */
	public File saveFile(Context context,String channel, String fileName, byte[] data){
		File file = null;
		OutputStream os = null;
		
		String filePath = buildFilePath(context, channel, fileName).toString();
		file = new File(filePath);
		
		try{
			// Directories are created only when the target file is missing. An existing file is
			// overwritten in place by FileOutputStream.
			if( !file.exists() ){
				StringBuffer filePathBuf = buildDataPath(context, channel);
				this.ensureDirs(filePathBuf);
			}
			
			os =new FileOutputStream(file);
			os.write(data);
			os.flush();
		}catch(IOException e){
			// On any IOException the method returns null instead of the File, even if some bytes
			// were written.
			file = null;
		}finally{
			if( os!=null ){
				try{
					os.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		
		return file;
	}
	
	/**
	 * 创建文件相关路径,并返回值的绝对路径
	 * @param sb 相对路径，如："com/wwt/api/fiel"
	 */
	public String ensureDirs(StringBuffer sb){
		// The relative path is rebuilt one segment at a time, and each level is created under the
		// external root. For "Android/data/pkg/img" this creates Android, then Android/data, and
		// so on, and returns the last level's absolute path. The caller's buffer ends up holding
		// the path with a trailing separator.
		String ps[] = sb.toString().split(File.separator);
		sb.delete(0, sb.length());
		File f = null;
		for(String it:ps){
			sb.append(it).append(File.separator);
			f=new File(this.getExternalRoot().append(File.separator).append(sb).toString());
			if( !f.exists() ){
				f.mkdir();
			}
		}
		return f.getAbsolutePath();
	}
	
	public File getFile(Context context,String channel, String fileName) {
		String filePath = buildFilePath(context, channel, fileName).toString();
		return new File(filePath);
	}
	
	/**
	 * Children are deleted first, so each directory is already empty when its own delete runs.
	 */
	public void deleteRecursive(File f) {
        if (f.isDirectory()) {
            for (File child : f.listFiles()) {
                deleteRecursive(child);
            }
            f.delete();
        } else {
            f.delete();
        }
    }
	
	/**
	 * A channel or fileName that starts with a separator is appended as is; otherwise one
	 * separator is inserted. Channel "img" and file "a.png" give
	 * root/Android/data/package/img/a.png. A null fileName yields the directory path.
	 */
	public StringBuffer buildFilePath(Context context, String channel, String fileName) {
		StringBuffer sb = FileStorage.getInstance().getExternalRoot().append(File.separator);
		sb.append( buildDataPath(context, channel) );
		if( fileName!=null ){
			if( fileName.indexOf(File.separator)==0 ){
				sb.append(fileName);
			}else{
				sb.append(File.separator).append(fileName);
			}
		}
		return sb;
	}
	
	public String getFileName(String url){
		return url.substring(url.lastIndexOf(File.separator)+1, url.length());
	}
	
	public String getCacheSize(Context context){
		String size = "0";
		try{
			StringBuffer sb = FileStorage.getInstance().getExternalRoot().append(File.separator);
			String pkgName = context.getPackageName();
			sb.append("Android").append(File.separator).append("data").append(File.separator).append(pkgName);
			File file = new File(sb.toString());
			// If the package directory does not exist, listFiles returns null, the loop throws,
			// and the catch leaves the result at "0".
			long cacheSize = calculateSize(file);
			size = formatSize(cacheSize);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return size;
	}
	
	private StringBuffer buildDataPath(Context context, String channel) {
		StringBuffer sb = new StringBuffer();
		String pkgName = context.getPackageName();
		
		sb.append("Android").append(File.separator).append("data").append(File.separator).append(pkgName);
		if( channel != null ){
			if( channel.indexOf(File.separator)==0 ){
				sb.append(channel);
			}else{
				sb.append(File.separator).append(channel);
			}
		}
		
		return sb;
	}
	
	private long calculateSize(File file){
		File files[] = file.listFiles();
		long size = 0;
		for(int i=0; i < files.length; i++) {
		    if( files[i].isDirectory() ){
		    	size += calculateSize(files[i]);
		    }else{
		    	size += files[i].length();
		    }
		}
		return size;
	}
	
	public String formatSize(long size){
		// The "#.00" pattern always prints two decimals and drops a zero integer part. For example
		// 512 gives "512.00B", 1536 gives "1.50K" and 0 gives ".00B".
		DecimalFormat format = new DecimalFormat("#.00");
		
		if( size < 1024)
		{
			return format.format(size) + "B";
		}
		
		if( size < 1024*1024)
		{
			double kbsize = size/1024d;
			return format.format(kbsize) + "K";
		}
		
		if( size < 1024*1024*1024)
		{
			double mbsize = size/(1024*1024d);
			return format.format(mbsize) + "M";
		}
		
		double gbsize = size/(1024*1024*1024d);
		return format.format(gbsize) + "G";
	}
	
}
