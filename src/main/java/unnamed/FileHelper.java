package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File steps of BitmapUtils' in-place re-encoding: check the source, drop the old file, and
 * create the empty file that is written again.
 */
public class FileHelper {

	public static boolean fileExists(String path) {
		return path != null && path.length() > 0 && new File(path).exists();
	}

	public static void detachFile(String path) {
		new File(path).delete();
	}

	public static void prepareRewrite(String path) throws IOException {
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		file.createNewFile();
	}
}
