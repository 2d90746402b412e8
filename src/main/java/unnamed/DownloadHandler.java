/*
 * Runs on the supplied looper and turns download-state messages into notification, toast and
 * install actions for a DownloadService. Each message carries a download id in arg1. That id
 * serves as the notification id and as the key into DownloadService.downloadProgress. Code 2 ends
 * a download and installs the File in obj, 3 refreshes progress, and 0 and 4 show the failure text
 * in obj. The service's notification is rebuilt from its previous state on every update.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.elreza.pay.DownloadService;

import java.io.File;

public class DownloadHandler extends Handler {

	private Context context;
	/**
	 * Its static notification state is updated here, and the service itself is stopped after every
	 * non-null message.
	 */
	final DownloadService service;

	public DownloadHandler(DownloadService service, Looper looper, Context context) {
		super(looper);
		this.service = service;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg == null) {
			return;
		}
		/**
		 * 处理下载状态消息
		 */
		switch (msg.what) {

		// The notification is first set to 100% and then cancelled at once, so it shows only
		// briefly before the file in obj goes to installApk.
		case 2:
			/**
			 * 下载完成
			 */
			PendingIntent.getActivity(service, msg.arg1, new Intent(service, context.getClass()), 0);
			DownloadService.setNotification(Notification.Builder.recoverBuilder(service, DownloadService.getNotification())
					.setContentTitle(msg.getData().getString("name") + "下载完成").setContentText(100 + "%").build());
			DownloadService.getNotificationManager().notify(msg.arg1, DownloadService.getNotification());
			// 完成，移除
			DownloadService.downloadProgress.remove(Integer.valueOf(msg.arg1));
			DownloadService.getNotificationManager().cancel(msg.arg1);// 完成的时候一闪而过
			DownloadService.installApk(service, ((File) msg.obj), context);
			break;
		case 3:
			/**
			 * 正在下载，在通知栏中推送
			 */
			PendingIntent.getActivity(service, msg.arg1, new Intent(service, context.getClass()), 0);
			// The text is the value stored in downloadProgress for arg1 plus a percent sign; a
			// stored 42 shows "42%".
			DownloadService.setNotification(Notification.Builder.recoverBuilder(service, DownloadService.getNotification())
					.setContentTitle(msg.getData().getString("name") + "正在下载").setContentText(DownloadService.downloadProgress.get(msg.arg1) + "%").build());
			DownloadService.getNotificationManager().notify(msg.arg1, DownloadService.getNotification());

			break;
		case 0:
			Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			DownloadService.downloadProgress.remove(Integer.valueOf(msg.arg1));
			break;
		// Unlike case 0, this also cancels the notification for arg1.
		case 4:
			Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			DownloadService.downloadProgress.remove(Integer.valueOf(msg.arg1));
			DownloadService.getNotificationManager().cancel(msg.arg1);
			break;
		default:
			break;
		}

		// Runs for every non-null message, including unknown codes, so any handled message stops
		// the service.
		service.stopSelf();
	}
}
