/*
 * Handler that moves the gallery back one page on each message and then reposts a message to
 * itself after the gallery's delay, giving a repeating scroll. gallery must be assigned before the
 * first message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.elreza.view.FlingGallery;

public class GalleryHandler extends Handler {

    FlingGallery gallery;

    public void handleMessage(Message msg) {
        gallery.scrollToPrevious();
        try {
            Handler ha = FlingGallery.getHandler(gallery);
            sendMessageDelayed(ha.obtainMessage(0), FlingGallery.getDelay(gallery));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
