/*
 * Runnable that sets a bitmap on the owning ImageDownloadTask's imageView; it must run on the UI
 * thread.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapSetter implements Runnable {
    final ImageDownloadTask owner;
    final Bitmap bitmap;

    BitmapSetter(ImageDownloadTask task, Bitmap bitmap) {
        this.owner = task;
        this.bitmap = bitmap;
    }

    public void run() {
        owner.imageView.setImageBitmap(bitmap);
    }
}
