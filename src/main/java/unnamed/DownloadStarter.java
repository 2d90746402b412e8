/*
 * Starts a PicUploadThread with the given URL, file name, parameters and callback, and returns
 * without waiting for it.
 */
package unnamed;

public class DownloadStarter
{
  public static void startDownload(String url, KeyValueList paramMap, String saveFileName, WeiboRequestCallback listener)
  {
    PicUploadThread thread = new PicUploadThread(url, saveFileName, paramMap, listener);
    thread.start();
  }
}
