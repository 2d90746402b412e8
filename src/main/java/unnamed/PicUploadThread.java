/*
 * Uploads an image on its own thread, sending url, fileName, the parameters and the value of the
 * pic parameter. The callback gets the returned location through onMessage, or the
 * ErrorCodeException through onResult.
 */
package unnamed;

final class PicUploadThread extends Thread {
	final String url;
	final String fileName;
	final KeyValueList params;
	final WeiboRequestCallback callback;
	
	PicUploadThread(String url2, String fileName2, KeyValueList params2,
			WeiboRequestCallback callback2) {
		super();
		
		url = url2;
		fileName = fileName2;
		params = params2;
		callback = callback2;
	}

	@Override
	 public void run() {
		 try {
			 String location = ImageUploader.uploadImage(url, fileName, params, params.getValueByKey("pic"));
			 
			 callback.onMessage(location);
		 } catch ( ErrorCodeException ex ) {
			 callback.onResult(ex);
		 }
	 }
}
