/*
 * Shrinks an image file in place and rewrites it as PNG or JPEG. compressFile picks one of two
 * paths by ServiceConstants.largeImageMode, both at quality 75. scaleAndSave caps the longest side
 * at 1600 after decoding at up to twice that size. compressWithQuality only subsamples by a power
 * of two toward 1024. Each path first reads just the bounds to choose an inSampleSize, then
 * decodes through decodeSampled, which retries on OutOfMemoryError. The file is overwritten only
 * after a bitmap has been decoded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
	
	// 根据路径按采样参数解码图片
	private static Bitmap decodeSampled(String file,
			BitmapFactory.Options option) {
		FileInputStream fis = null;
		Bitmap bitmap = null;
		BitmapFactory.Options options = null;
		// A null option is replaced by a default with inSampleSize 1, so the retry loop always has
		// an object to double.
		if (option == null) {
			options = new BitmapFactory.Options();
			options.inSampleSize = 1;
		} else {
			options = option;
		}
		// 内存不足时加大采样率重试，最多五次
		int count = 0;
		While: while (count < 5) {
			try {
				fis = new FileInputStream(file);
				bitmap = BitmapFactory.decodeStream(fis, null, option);
				try {
					fis.close();
				} catch (IOException io) {
					io.printStackTrace();
				}
				// The labelled break ends the retry loop on the first decode that does not throw,
				// even if it returned null.
				break While;
			} catch (java.lang.OutOfMemoryError e) {
				e.printStackTrace();

				// Each OutOfMemoryError doubles inSampleSize, for example 2 to 4 to 8. After the
				// fifth failure the loop ends with bitmap still null.
				options.inSampleSize *= 2;
				try {
					fis.close();
				} catch (IOException io) {
					io.printStackTrace();

				}
				count++;
				continue While;
			} catch (FileNotFoundException e) {
				break While;
			}
		}
		return bitmap;
	}

	/**
	 * Returns false only on IOException, which covers a missing file, an invalid image and a
	 * failed decode. Otherwise result stays true.
	 */
	public static boolean compressFile(String localImage) {
		try {
			boolean result = true;
			if(ServiceConstants.largeImageMode){
				scaleAndSave(localImage, 1600, 75);
			}else{

				compressWithQuality(localImage, 1024, 75);
			}
			return result;
		} catch (IOException  e ) {
			e.printStackTrace();
			return false;
		}
	}

		// 按两倍目标尺寸采样解码，再缩小到指定大小，然后保存
		private static void scaleAndSave(String file, int scaleSize,
										 int quality) throws IOException {
			if (scaleSize <= 0) {
				throw new IllegalArgumentException("size must be greater than 0!");
			}
			if (!FileHelper.fileExists(file)) {
				throw new FileNotFoundException(file == null ? "null" : file);
			}
			if (!ImageDecoder.isValidImageFile(file)) {
				throw new IOException("");
			}
			// Decoding at up to twice the target leaves room for the later Canvas pass to bring
			// the longest side down to scaleSize exactly.
			int decodeSize = scaleSize * 2;

			// 先获取width和height
			FileInputStream fis = null;
			BitmapFactory.Options options = null;
			Bitmap bitmap;
			fis = new FileInputStream(file);

			options = new BitmapFactory.Options();
			// With inJustDecodeBounds, decodeStream reads only outWidth, outHeight and outMimeType
			// and allocates no pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, options);// 只是获取属性
			try {
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 根据options 计算采样率
			int sampleSize = 0;
			// Finds the smallest shift that brings both sides within decodeSize. Example:
			// 4000x3000 with decodeSize 3200 needs shift 1 (2000x1500), so inSampleSize becomes 2.
			while ((options.outWidth >> sampleSize) > decodeSize
					|| (options.outHeight >> sampleSize) > decodeSize) {
				sampleSize++;
			}

			options.inSampleSize = (int) Math.pow(2.0, sampleSize);

			options.inJustDecodeBounds = false;
			bitmap = decodeSampled(file, options);

			if (bitmap == null) {
				throw new IOException("Bitmap decode error!");
			}

			// Runs only after a successful decode, since a null bitmap throws just above.
			FileHelper.detachFile(file);
			FileHelper.prepareRewrite(file);

			// Example: a 2000x1500 bitmap with scaleSize 1600 gives ratio 0.8 and a 1600x1200
			// target. A ratio of 1 or more skips resizing.
			float ratio = (float) scaleSize
					/ (Math.max(bitmap.getWidth(), bitmap.getHeight()));
			float scale = 1.0f;
			if (ratio < 1) {
				while (true) {
					scale = ratio;
					Bitmap sublimeBmp;
					try {
						sublimeBmp = Bitmap.createBitmap(
								(int) (bitmap.getWidth() * scale),
								(int) (bitmap.getHeight() * scale),
								Bitmap.Config.ARGB_8888);
					} catch (java.lang.OutOfMemoryError e) {
						System.gc();
						// On OutOfMemoryError the ratio shrinks by 20% per try (0.8 to 0.64) and
						// the loop retries with no upper bound on attempts.
						ratio = (float) (ratio * 0.8);
						continue;
					}

					if (sublimeBmp == null) {
						bitmap.recycle();
					}
					Canvas canvas = new Canvas(sublimeBmp);
					Matrix mMatrix = new Matrix();
					mMatrix.setScale(scale, scale);
					// The matrix scales the whole source onto the smaller canvas in one draw.
					canvas.drawBitmap(bitmap, mMatrix, new Paint());

					// The source is recycled only after drawing, and the reference then moves to
					// the scaled copy.
					bitmap.recycle();
					bitmap = sublimeBmp;
					break;
				}
			}


			FileOutputStream fon = new FileOutputStream(file);

			// outMimeType comes from the bounds pass. A type containing "png" writes PNG, where
			// Android ignores the quality value. Anything else, null included, writes JPEG.
			if (options != null && options.outMimeType != null
					&& options.outMimeType.contains("png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, quality, fon);
			} else {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fon);
			}
			try {
				fon.close();
			} catch (Exception e) {

				e.printStackTrace();

			}
			bitmap.recycle();

		}

	
	/**
	 * Same checks and sampling as scaleAndSave, but with no Canvas pass, so the final size comes
	 * only from power-of-two subsampling.
	 */
	private static void compressWithQuality(String file, int scaleSize,
                                            int quality) throws IOException {
		if (scaleSize <= 0) {
			throw new IllegalArgumentException("size must be greater than 0!");
		}
		if (!FileHelper.fileExists(file)) {
			throw new FileNotFoundException(file == null ? "null" : file);
		}
		if (!ImageDecoder.isValidImageFile(file)) {
			throw new IOException("");
		}

        int decodeSize = scaleSize;

		// 先获取width和height
		FileInputStream fis = null;
		BitmapFactory.Options options = null;
		Bitmap bitmap;
			fis = new FileInputStream(file);

		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(fis, null, options);// 只是获取属性
		try {
			fis.close();
		} catch (Exception e) {

			e.printStackTrace();

		}
		// 根据options 计算采样率

		int sampleSize = 0;
		// Example: target 1024 and a 4000x3000 image need shift 2 (1000x750), so inSampleSize
		// becomes 4.
		while ((options.outWidth >> sampleSize) > decodeSize
				|| (options.outHeight >> sampleSize) > decodeSize) {
			sampleSize++;
		}

		options.inSampleSize = (int) Math.pow(2.0, sampleSize);

		options.inJustDecodeBounds = false;
		bitmap = decodeSampled(file,options);

		if (bitmap == null) {
			throw new IOException("Bitmap decode error!");
		}

		FileHelper.detachFile(file);
		FileHelper.prepareRewrite(file);

		FileOutputStream fon = new FileOutputStream(file);

		if (options != null && options.outMimeType != null
				&& options.outMimeType.contains("png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, fon);
		} else {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fon);
		}
		try {
			fon.close();
		} catch (Exception e) {

			e.printStackTrace();

		}
		bitmap.recycle();

	}
}
