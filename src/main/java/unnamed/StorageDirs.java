/*
 * Builds paths to a coupons folder and a hidden .img folder inside the app's folder under
 * Android/data on external storage. Missing folders are created one level at a time with mkdir.
 * Each getter checks its folder, calls the matching ensure method if the folder is absent, and
 * then returns the path whether or not creation succeeded.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class StorageDirs {

    /**
     * The returned path has no trailing slash, because File normalizes it away.
     */
    public static String getCouponDirectory() {
        File couponDir = new File(getExternalRoot() + "/Android/data/com.wwt.hotel/coupons/");
        if (!couponDir.isDirectory()) {
            ensureCouponDirectory();
        }
        return couponDir.getPath();
    }

    public static String getImageDirectory() {
        File imgDir = new File(getExternalRoot() + "/Android/data/com.wwt.hotel/.img/");
        if (!imgDir.isDirectory()) {
            ensureImageDirectory();
        }
        return imgDir.getPath();
    }

    private static String getExternalRoot() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * mkdir creates a single level, so each ancestor is made in order from the root down; the
     * return values are not checked.
     */
    private static void ensureAppDirs() {
        String extRoot = getExternalRoot();

        File androidDir = new File(extRoot + "/Android/");
        if (!androidDir.isDirectory()) {
            androidDir.mkdir();
        }
        File dataDir = new File(extRoot + "/Android/data/");
        if (!dataDir.isDirectory()) {
            dataDir.mkdir();
        }
        File dataAppDir = new File(extRoot + "/Android/data/com.wwt.hotel/");
        if (!dataAppDir.isDirectory()) {
            dataAppDir.mkdir();
        }
    }

    /**
     * Repeats ensureAppDirs' three levels and then adds the coupons level.
     */
    private static void ensureCouponDirectory() {
        String extRoot = getExternalRoot();

        File androidDir = new File(extRoot + "/Android/");
        if (!androidDir.isDirectory()) {
            androidDir.mkdir();
        }
        File dataDir = new File(extRoot + "/Android/data/");
        if (!dataDir.isDirectory()) {
            dataDir.mkdir();
        }
        File dataAppDir = new File(extRoot + "/Android/data/com.wwt.hotel/");
        if (!dataAppDir.isDirectory()) {
            dataAppDir.mkdir();
        }
        File couponDir = new File(extRoot + "/Android/data/com.wwt.hotel/coupons/");
        if (!couponDir.isDirectory()) {
            couponDir.mkdir();
        }
    }

    /**
     * Hands the parent levels to ensureAppDirs only when the app folder is missing, then adds
     * .img, whose leading dot makes it a hidden name on Unix-like file systems.
     */
    private static void ensureImageDirectory() {
        String extRoot = getExternalRoot();

        File dataAppDir = new File(extRoot + "/Android/data/com.wwt.hotel/");
        if (!dataAppDir.isDirectory()) {
            ensureAppDirs();
        }
        File imgDir = new File(extRoot + "/Android/data/com.wwt.hotel/.img/");
        if (!imgDir.isDirectory()) {
            imgDir.mkdir();
        }
    }
}
