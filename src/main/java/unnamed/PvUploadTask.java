/*
 * Runnable started by AppUtils.recordPageView to upload stored page views off the calling thread;
 * any exception from the upload is discarded.
 */
package unnamed;

import android.content.Context;

final class PvUploadTask implements Runnable {
    final Context context;

    PvUploadTask(Context context) {
        this.context = context;
    }


    public void run() {

        try {
            ApiClient.getInstance().uploadPageViews(context);
        } catch (Exception e) {
        }
    }
}
