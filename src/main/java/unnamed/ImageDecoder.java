/*
 * Checks whether a stream or a file holds an image that BitmapFactory can recognize, reading only
 * its bounds.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ImageDecoder {

    /**
     * inJustDecodeBounds makes BitmapFactory fill outWidth and outHeight without allocating
     * pixels, so positive values mean the header was recognized. A non-null stream is closed here
     * and cannot be reused by the caller; null gives false.
     */
    public static boolean isValidImageStream(final InputStream inputStream) {
        if (inputStream != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BufferedInputStream bufferedInputStream = null;
            if (!(inputStream instanceof BufferedInputStream)) {
                bufferedInputStream = new BufferedInputStream(inputStream);
            } else {
                bufferedInputStream = (BufferedInputStream) inputStream;
            }

            BitmapFactory.decodeStream(bufferedInputStream, null, options);
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if ((options.outHeight > 0) && (options.outWidth > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * url is opened as a local file path. A missing file prints the exception and returns false;
     * the stream is closed inside isValidImageStream.
     */
    public static boolean isValidImageFile(String url) {
        boolean isValidImage = false;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(url);
            isValidImage = ImageDecoder.isValidImageStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return isValidImage;
    }
}
