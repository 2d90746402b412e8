/*
 * Fetches a photo album for a PhotosActivity on a worker thread and reports the result to that
 * activity's handler as a Message. A result of what 1 means the album list is already stored on
 * the activity, and what 2 carries an "err" string in the data bundle. The message is sent in a
 * finally block, so the normal path and the exception path each post one message.
 */
package unnamed;

import android.os.Message;

import com.elreza.PhotosActivity;
import com.elreza.response.GoodsAlbumResponse;
import com.wwt.hotel.R;

public class AlbumFetchRunnable implements Runnable {
    final PhotosActivity activity;
    
    public AlbumFetchRunnable(PhotosActivity activity) {
        this.activity = activity;
    }
    
   public void run() {
        GoodsAlbumResponse response;
        Message msg = new Message();
        
        try {
            response = ApiClient.getInstance().fetchAlbum(activity, "", PhotosActivity.getPhotoId(activity), PhotosActivity.getPhotoType(activity));
                    
            // Ret "-1" passes on the server's own text, and an empty ret falls back to the generic
            // network error string. Any other ret, including null, counts as success, while a null
            // response throws and lands in the catch.
            if ("-1".equals(response.getRet())) {
                msg.what = 2;
                msg.getData().putString("err", response.getText());
            } else if ("".equals(response.getRet())) {
                msg.what = 2;
                msg.getData().putString("err", activity.getString(R.string.netErrorInfo));
            } else {
                msg.what = 1;
                PhotosActivity.setPhotos(activity, response.getAlbum());
            }
        } catch (Exception e) {
            msg.what = 2;
            msg.getData().putString("err", activity.getString(R.string.netErrorInfo));
        } finally {
            PhotosActivity.getHandler(activity).sendMessage(msg);
        }
    }
}
