/*
 * Downloads an updated APK from a URL stored in the shared preferences and reports progress to a
 * Handler while a dialog shows it. startUpdate builds the dialog, stores its progress bar in the
 * shared field, starts an UpgradeThread and then shows the dialog. downloadApk does the transfer,
 * writing to external storage when it is mounted and to app-private files otherwise. The cancelled
 * flag is the only link back from the UI: the copy loop checks it after each read, and a cancelled
 * run sends no completion message.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkUpdater {

	Handler handler = new UpgradeHandler(this);

	String userToken;
	Context context;
	private PendingIntent pendingIntent;

	private Intent intent;

	/**
	 * Checked by the copy loop in downloadApk. Setting it to true stops the download after the
	 * current buffer and suppresses the completion message.
	 */
	boolean cancelled;

	private SharedPreferences prefs;

	ProgressBar progressBar;

	DownloadDialog dialog;

	public ApkUpdater(Context context) {
		super();
		this.context = context;
		prefs = context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		this.userToken = prefs.getString("mu", "");
	}

	public void startUpdate() {
		intent = new Intent();
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		dialog = new DownloadDialog(context);
		dialog.setContentText("正在下载示例酒店客户端");

		dialog.setOkListener(new NegativeDismissListener(this));
		dialog.setCancelListener(new PositiveDismissListener(this));
		
		// The progress bar is taken from the dialog before the thread starts, so the field is
		// already set when progress messages begin to arrive.
		progressBar = dialog.getProgressBar();

		new UpgradeThread(this).start();

		dialog.setOnKeyListener(new BackKeyListener(this));
		dialog.show();
	}

	public void downloadApk(Context context, Handler handler) {
		try {
			StringBuffer newverurl = new StringBuffer();
			newverurl.append(context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("newverurl", ""));
			URL url = new URL(newverurl.toString());

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);

			// Size of the content in bytes. It is the divisor for every percentage and KiB figure
			// sent below.
			int totalSize = conn.getContentLength();

			InputStream is = conn.getInputStream();
			FileOutputStream fos = null;

			String path;
			boolean sdMount = false;

			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { // 判断sd卡是否存在
				// 如果有sd卡则将文件下载到内部sd卡
				path = Environment.getExternalStorageDirectory().getPath();
				sdMount = true;
			} else {
				path = context.getFilesDir().getAbsolutePath();
			}

			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.mkdir();

			// External storage gets a plain file path. Otherwise openFileOutput writes the same
			// file name, in private mode, into the app files directory that getFilesDir pointed at
			// above.
			if (sdMount) {
				fos = new FileOutputStream(path + File.separator + "55hotel.apk");
			} else {
				fos = context.openFileOutput("55hotel.apk", Context.MODE_PRIVATE);
			}

			byte[] buffer = new byte[4 * 1024];
			int length;
			long readSize = 0;
			int percentage = 0;
			while ((length = is.read(buffer)) > 0 && !this.cancelled) {
				fos.write(buffer, 0, length);
				readSize += length;
				// report progress in steps of 5 percent
				if (percentage == 0 || (int) (readSize * 100 / totalSize) - 5 > percentage) {
					percentage += 5;
					Message msg = new Message();
					msg.getData().putInt("progress", (int) (readSize * 100 / totalSize));
					msg.getData().putInt("currSize", (int) (readSize / 1024));
					msg.getData().putInt("totalSize", totalSize / 1024);
					msg.what = 11;
					handler.sendMessage(msg);
				}
			}

			fos.close();
			is.close();
			newverurl.delete(0, newverurl.length());

			// A cancelled download still closes both streams but sends no message, so the receiver
			// sees neither success nor failure.
			if (!cancelled) {
				handler.sendEmptyMessage(0);
			}

			return;
		} catch (Exception e) {
			// Every failure is reported as message -1, including an empty or malformed URL in the
			// preferences, a connection error or a write error.
			handler.sendEmptyMessage(-1);
		}
	}

}
