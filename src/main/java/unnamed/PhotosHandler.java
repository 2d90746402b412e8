/*
 * Main-thread handler for PhotosActivity that consumes AlbumFetchRunnable's result messages. On
 * what 1 it builds a PhotosPagerAdapter from the stored photos and opens the pager at the photo
 * whose URL matches the activity's image URL. On what 2 it shows the err text as a toast. Both
 * codes hide the progress bar, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elreza.PhotosActivity;
import com.elreza.entity.Thumimg;

import java.util.ArrayList;

public class PhotosHandler extends Handler {
    final PhotosActivity activity;
    
    public PhotosHandler(PhotosActivity activity) {
        this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        // Messages are skipped entirely if the handling thread has been interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
            case 1:
                PhotosActivity.getProgressBar(activity).setVisibility(View.GONE);
                // A null photo list is replaced with an empty one, so the adapter and the size
                // check below never see null.
                if (PhotosActivity.getPhotos(activity) == null) {
                    PhotosActivity.setPhotos(activity, new ArrayList<Thumimg>());
                }
                PhotosActivity.setPhotoAdapter(activity, new PhotosPagerAdapter(activity, PhotosActivity.getPhotos(activity), PhotosActivity.getPageText(activity),
                        PhotosActivity.getTitleText(activity), PhotosActivity.getInfoText(activity), PhotosActivity.getScrollView(activity)));
                // The start index stays 0 when the image URL is empty or there are no photos.
                int i = 0;
                
                if (!TextUtils.isEmpty(PhotosActivity.getImageUrl(activity)) && PhotosActivity.getPhotos(activity).size() > 0) {
                    int size = PhotosActivity.getPhotos(activity).size();
                    
                    // Linear search by URL. With photos A, B, C and image URL B, the loop breaks
                    // at i = 1. With no match, i ends at size, which is 3 here.
                    for (i = 0; i < size; ++i) {
                        if (PhotosActivity.getImageUrl(activity).equals(((Thumimg) PhotosActivity.getPhotos(activity).get(i)).getUrl())) {
                            break;
                        }
                    }
                    
                    // no matching photo: start at the first one
                    if (i == size) {
                        i = 0;
                    }
                }
                
                PhotosActivity.getViewPager(activity).setAdapter(PhotosActivity.getPhotoAdapter(activity));
                // Passing false jumps to the page without a scroll animation.
                PhotosActivity.getViewPager(activity).setCurrentItem(i, false);
                break;
            case 2:
                PhotosActivity.getProgressBar(activity).setVisibility(View.GONE);
                // err holds either the server's text or the generic network error string, as set
                // by AlbumFetchRunnable.
                String err = msg.getData().getString("err");
                AppUtils.showToast(activity, err);
                break;
            }
        }
    }
}
