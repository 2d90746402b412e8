package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Dialog and text helpers of the Alipay payment screens.
 */
public class DialogUtil {

	public static void showDialog(Activity context, String title, String message, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定", null);
		builder.show();
	}

	public static ProgressDialog showProgress(Context context, String title, String message,
			boolean indeterminate, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}

	public static void log(String tag, String message) {
		AppConstants.log(tag, message);
	}

	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();
		return out.toString("UTF-8");
	}

	/**
	 * Splits "k1=v1<separator>k2=v2" at the first "=" of each piece; values are kept as written,
	 * braces and quotes included.
	 */
	public static JSONObject parseKeyValues(String text, String separator) {
		JSONObject json = new JSONObject();
		try {
			String[] pairs = text.split(separator);
			for (int i = 0; i < pairs.length; i++) {
				int index = pairs[i].indexOf("=");
				if (index > 0) {
					json.put(pairs[i].substring(0, index), pairs[i].substring(index + 1));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
